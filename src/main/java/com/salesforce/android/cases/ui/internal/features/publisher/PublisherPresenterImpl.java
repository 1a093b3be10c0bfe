/*
 * Runs the case publisher form. start loads the action's fields through FeatureContext, the view
 * builds a FormField for each field it can show, and submit validates those fields and posts their
 * values to create the case. Load and submit results arrive off the main thread and are posted
 * through a main-looper Handler before the view is touched. Before attachView and after detach, a
 * no-op view absorbs all calls. On success, the new case id is broadcast locally before the view
 * shows success and navigates back.
 */
package com.salesforce.android.cases.ui.internal.features.publisher;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.support.android.cases.client.internal.feature.FeatureContext;
import app.support.android.cases.core.model.CaseField;
import app.support.android.cases.core.model.CaseFieldType;

import com.salesforce.android.cases.ui.internal.features.publisher.fields.FormField;
import com.salesforce.android.cases.ui.internal.features.shared.LoaderPresenter;
import com.salesforce.android.cases.ui.internal.utils.HandlerProvider;
import com.sdk.android.service.common.util.async.Async;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the action's fields, has the view make a form field for each, validates them and creates
 * the case, broadcasting its id locally.
 */
class PublisherPresenterImpl extends LoaderPresenter<List<CaseField>> implements PublisherPresenter {

    private final FeatureContext featureContext;
    /**
     * Results arrive on a background thread; the view is used on the main thread only.
     */
    private final Handler handler;
    /**
     * Rebuilt by each bindModel; submit reads the values in the order the fields were described.
     */
    private final List<FormField> fields = new ArrayList<>();
    /**
     * Starts as a no-op so that callbacks arriving before attachView land harmlessly instead of on
     * null.
     */
    private PublisherView view = new NoOpPublisherView();

    PublisherPresenterImpl(FeatureContext featureContext, HandlerProvider handlerProvider) {
        this.featureContext = featureContext;
        // Bound to the main looper, so every posted runnable runs on the UI thread.
        this.handler = handlerProvider.createHandler(Looper.getMainLooper());
    }

    @Override
    public void start() {
        load();
    }

    @Override
    public void attachView(PublisherView view) {
        this.view = view;
        // The view is handed this presenter back, so each side holds the other while attached.
        view.setPresenter(this);
    }

    @Override
    public void bindModel(List<CaseField> model) {
        // Clearing first means a second load replaces the fields instead of adding duplicates.
        fields.clear();
        for (CaseField caseField : model) {
            // Only PICK_LIST gets a pick list; TEXT, EMAIL, TEXT_AREA and a null type all get a
            // text input.
            FormField field = caseField.getType() == CaseFieldType.PICK_LIST
                    ? view.createPickListField(caseField) : view.createTextInputField(caseField);
            // A view may return null for a field; such fields are skipped, so they are neither
            // validated nor submitted.
            if (field != null) {
                fields.add(field);
            }
        }
    }

    @Override
    public void detach() {
        // Swapping in a no-op view means results posted after detach land nowhere instead of
        // reaching a destroyed screen.
        view = new NoOpPublisherView();
    }

    @Override
    protected Async<List<CaseField>> createLoader() {
        return featureContext.getCaseFields();
    }

    @Override
    protected void onRequestStart() {
        view.showLoading();
    }

    @Override
    protected void onLoaded(final List<CaseField> result) {
        // Posted to the main thread, where the loading indicator is hidden before the fields are
        // built.
        handler.post(() -> {
            view.hideLoading();
            bindModel(result);
        });
    }

    @Override
    protected void onError(Throwable error) {
        // Every load failure is shown the same way as a network error.
        onNetworkError();
    }

    @Override
    protected void onNetworkError() {
        handler.post(() -> {
            view.hideLoading();
            view.showError();
        });
    }

    @Override
    public void submit() {
        // Every field is validated, so each invalid one shows its error.
        boolean valid = true;
        // LinkedHashMap keeps the fields in order; if two fields share a name, the later one's
        // value overwrites the earlier one.
        Map<String, String> values = new LinkedHashMap<>();
        for (FormField field : fields) {
            valid &= field.isValid();
            // Values are collected from invalid fields too, but they are sent only if valid stays
            // true.
            values.put(field.getCaseField().getName(), field.getValue());
        }
        // With no fields at all, valid stays true, so an empty form still submits an empty map.
        if (valid) {
            view.onSubmit();
            // Submission implements both handler interfaces, so this one object receives either
            // the new id or the error.
            featureContext.createCase(values).addHandler(new Submission());
        }
    }

    /**
     * Handles the created case, or the failure to create it.
     */
    private class Submission implements Async.ResultHandler<String>, Async.ErrorHandler {
        @Override
        public void handleResult(Async<?> async, final String caseId) {
            handler.post(() -> {
                // The broadcast goes out before the screen closes, with the action "Body" and the
                // id under EXTRAS_CASE_ID.
                LocalBroadcastManager.getInstance(featureContext.getContext())
                        .sendBroadcast(new Intent("Body").putExtra("EXTRAS_CASE_ID", caseId));
                view.hideLoading();
                view.showSubmitSuccess();
                view.navigateBack();
            });
        }

        @Override
        public void handleError(Async<?> async, Throwable error) {
            // A failed create is shown like a failed load: loading is hidden and the error view
            // appears.
            onNetworkError();
        }
    }
}
