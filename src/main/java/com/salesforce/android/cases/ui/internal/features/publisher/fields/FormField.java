/*
 * Contract for a publisher form input, exposing its case field, current string value, validity,
 * whether it changed, focus handling and backing Android view.
 */
package com.salesforce.android.cases.ui.internal.features.publisher.fields;

import android.view.View;

import app.support.android.cases.core.model.CaseField;

public interface FormField<V extends View> {
    boolean isChanged();

    CaseField getCaseField();

    boolean hasFocus();

    void hideKeyboard();

    String getValue();

    boolean isValid();

    V getView();
}
