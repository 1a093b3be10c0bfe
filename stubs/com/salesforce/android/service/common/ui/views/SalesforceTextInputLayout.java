/*
 * Keeps the hint and error on the inner EditText and shows "length/max" in a counter TextView that
 * stays hidden until setCounterEnabled(true). In this stub setErrorEnabled(true) does nothing, and
 * false only clears the error.
 */
package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in: the support SDK's text input layout, an EditText (hint, error) over a length counter. */
public class SalesforceTextInputLayout extends LinearLayout implements TextWatcher {
    private final EditText editText;
    private final TextView counter;
    private int counterMax;

    public SalesforceTextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        counter = new TextView(context);
        counter.setVisibility(GONE);
        addView(editText);
        addView(counter);
        editText.addTextChangedListener(this);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setCounterMaxLength(int max) {
        counterMax = max;
        afterTextChanged(editText.getText());
    }

    public void setCounterEnabled(boolean enabled) {
        counter.setVisibility(enabled ? VISIBLE : GONE);
    }

    public CharSequence getError() {
        return editText.getError();
    }

    public void setError(CharSequence error) {
        editText.setError(error);
    }

    public void setErrorEnabled(boolean enabled) {
        if (!enabled) {
            editText.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        counter.setText(s.length() + "/" + counterMax);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
