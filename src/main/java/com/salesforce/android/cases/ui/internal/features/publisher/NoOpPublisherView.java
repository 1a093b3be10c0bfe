/*
 * Implements every PublisherView callback with an empty body, so lifecycle, loading, error, submit
 * and navigation calls are all accepted and ignored, and its two field factories return null
 * instead of a field.
 */
package com.salesforce.android.cases.ui.internal.features.publisher;

import androidx.fragment.app.FragmentManager;

import app.support.android.cases.core.model.CaseField;

import com.salesforce.android.cases.ui.internal.features.publisher.fields.PickListField;
import com.salesforce.android.cases.ui.internal.features.publisher.fields.TextInputField;

/**
 * Holds no state, so calls can arrive in any order without effect.
 */
class NoOpPublisherView implements PublisherView {

    @Override
    public void setPresenter(PublisherPresenter presenter) {
        /* no op */
    }

    @Override
    public void onCreate() {
        /* no op */
    }

    @Override
    public void onDestroy() {
        /* no op */
    }

    @Override
    public void onResume() {
        /* no op */
    }

    @Override
    public void onPause() {
        /* no op */
    }

    @Override
    public void onStart() {
        /* no op */
    }

    @Override
    public void onStop() {
        /* no op */
    }

    @Override
    public void onBackPressed() {
        /* no op */
    }

    @Override
    public void showLoading() {
        /* no op */
    }

    @Override
    public void hideLoading() {
        /* no op */
    }

    @Override
    public void showError() {
        /* no op */
    }

    @Override
    public void onSubmit() {
        /* no op */
    }

    @Override
    public void showSubmitSuccess() {
        /* no op */
    }

    @Override
    public void navigateBack() {
        /* no op */
    }

    @Override
    public void refresh() {
        /* no op */
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        /* no op */
    }

    /**
     * Callers get null rather than a PickListField, so code that builds form fields through this
     * view receives no field object.
     */
    @Override
    public PickListField createPickListField(CaseField caseField) {
        return null;
    }

    /**
     * Like the pick-list factory, returns null for every case field, including text, email and
     * text-area ones.
     */
    @Override
    public TextInputField createTextInputField(CaseField caseField) {
        return null;
    }
}
