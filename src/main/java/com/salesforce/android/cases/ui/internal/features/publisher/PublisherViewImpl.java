/*
 * Binds the publisher form to views already in an activity's layout, and forwards clicks on the
 * submit button to the presenter. The two field factories each create a widget, append it to the
 * fields container and wrap it with its case field. onSubmit opens a progress dialog through the
 * fragment manager, and hideLoading closes it again. setFragmentManager must therefore run before
 * a submit, and setPresenter before the first click.
 */
package com.salesforce.android.cases.ui.internal.features.publisher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.support.android.cases.core.model.CaseField;

import com.salesforce.android.cases.ui.internal.features.publisher.fields.PickListField;
import com.salesforce.android.cases.ui.internal.features.publisher.fields.TextInputField;
import com.salesforce.android.cases.ui.internal.features.shared.SalesforceProgressDialogFragment;
import com.salesforce.android.service.common.ui.views.SalesforcePickListView;
import com.salesforce.android.service.common.ui.views.SalesforceTextInputLayout;
import com.sdk.android.cases.R;

/**
 * The publisher form on an activity's layout: its fields, a submit button, loading and error
 * states, and a progress dialog while the case is created.
 */
class PublisherViewImpl extends NoOpPublisherView {

    private final Activity activity;
    private final ViewGroup fields;
    private final View loading;
    private final View error;
    private PublisherPresenter presenter;
    private FragmentManager fragmentManager;
    private SalesforceProgressDialogFragment progress;

    PublisherViewImpl(Activity activity) {
        this.activity = activity;
        fields = activity.findViewById(R.id.case_fields);
        loading = activity.findViewById(R.id.case_loading);
        error = activity.findViewById(R.id.case_error);
        // The listener reads the presenter field when clicked, not when built, so the presenter
        // set later by setPresenter is the one that receives submit.
        activity.findViewById(R.id.case_submit).setOnClickListener(v -> presenter.submit());
    }

    @Override
    public void setPresenter(PublisherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Closing the submit progress dialog here and dropping the reference means a later
        // hideLoading finds null and does not dismiss the same dialog twice.
        loading.setVisibility(View.GONE);
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    @Override
    public void showError() {
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubmit() {
        // The dialog is kept in progress so that hideLoading can dismiss it when loading ends.
        progress = SalesforceProgressDialogFragment.newInstance(R.string.cases_submit_title,
                R.string.cases_submit_message);
        // The dialog is shown under the tag "progress", which is how it can be looked up in the
        // fragment manager; fragmentManager must already be set.
        progress.show(fragmentManager, "progress");
    }

    @Override
    public void showSubmitSuccess() {
        Toast.makeText(activity, R.string.cases_submit_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateBack() {
        activity.finish();
    }

    @Override
    public PickListField createPickListField(CaseField caseField) {
        SalesforcePickListView view = new SalesforcePickListView(activity);
        // Fields appear in the container in the order the factory methods are called, so the
        // caller's order sets the form's layout.
        fields.addView(view);
        return new PickListField(view, caseField);
    }

    @Override
    public TextInputField createTextInputField(CaseField caseField) {
        SalesforceTextInputLayout view = new SalesforceTextInputLayout(activity);
        fields.addView(view);
        return new TextInputField(view, caseField);
    }
}
