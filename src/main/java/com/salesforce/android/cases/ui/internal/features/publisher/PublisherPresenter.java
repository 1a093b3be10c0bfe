package com.salesforce.android.cases.ui.internal.features.publisher;

import app.support.android.cases.core.model.CaseField;

import com.salesforce.android.cases.ui.internal.features.shared.Presenter;

import java.util.List;

/**
 * Presents the case publisher form for a case-create action's fields.
 */
public interface PublisherPresenter extends Presenter<List<CaseField>, PublisherView> {
    /**
     * Validates the form's fields and, when all are valid, creates the case.
     */
    void submit();
}
