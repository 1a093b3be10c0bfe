/*
 * Wraps a SalesforceTextInputLayout for a text, email or text-area case field. The constructor
 * sets the label, the length counter, the initial text and an input type for each field type, then
 * listens for focus changes and edits. Edits clear any shown error and set a changed flag that
 * stays set. Focus toggles the character counter. isValid checks the trimmed value and writes an
 * error message onto the layout when the check fails.
 */
package com.salesforce.android.cases.ui.internal.features.publisher.fields;

import android.content.res.Resources;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import app.support.android.cases.Strings;
import app.support.android.cases.core.common.util.StringUtils;
import app.support.android.cases.core.model.CaseField;
import app.support.android.cases.core.model.CaseFieldType;

import com.salesforce.android.cases.ui.internal.utils.ViewUtils;
import com.salesforce.android.service.common.ui.views.SalesforceTextInputLayout;

public class TextInputField implements FormField<SalesforceTextInputLayout>, View.OnFocusChangeListener, TextWatcher {

    private SalesforceTextInputLayout layout;
    private EditText editText;
    private CaseField caseField;
    private boolean changed;
    /**
     * Holds the raw, untrimmed text last seen by afterTextChanged; it stays empty until a stored
     * value is copied in.
     */
    private String lastValue = "";

    public TextInputField(SalesforceTextInputLayout layout, CaseField caseField) {
        CaseFieldType type = caseField.getType();
        if (type != CaseFieldType.TEXT && type != CaseFieldType.EMAIL && type != CaseFieldType.TEXT_AREA) {
            throw new IllegalArgumentException("CaseField must be of type CaseFieldType.TEXT, CaseFieldType.EMAIL or CaseFieldType.TEXT_AREA.");
        }
        this.layout = layout;
        this.caseField = caseField;

        // Required fields are marked with an asterisk
        String label = caseField.getLabel();
        layout.setHint(caseField.isRequired() ? label + "*" : label);
        layout.setCounterMaxLength(caseField.getMaxLength());
        editText = layout.getEditText();

        editText.setId(caseField.getName().hashCode());

        String value = caseField.getValue();
        if (StringUtils.isNotEmpty(value)) {
            editText.setText(value);
            lastValue = value;
        }
        // Listeners are attached after the initial setText, so loading the stored value does not
        // fire afterTextChanged or mark the field changed.
        editText.setOnFocusChangeListener(this);
        editText.addTextChangedListener(this);

        // Email and plain text fields get single-line input, and text areas get the multi-line
        // flag; email also drops sentence capitalisation.
        if (CaseFieldType.EMAIL == caseField.getType()) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
            editText.setMaxLines(1);
        } else if (CaseFieldType.TEXT_AREA == caseField.getType()) {
            editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
            editText.setMaxLines(1);
        }
    }

    public SalesforceTextInputLayout getView() {
        return layout;
    }

    public CaseField getCaseField() {
        return caseField;
    }

    public boolean hasFocus() {
        return editText.isFocused();
    }

    public void hideKeyboard() {
        ViewUtils.focusView(editText);
    }

    @Override
    public boolean isValid() {
        boolean required = caseField.isRequired();
        String value = getValue();

        Resources resources = editText.getResources();
        // Checks run in order: an empty required field fails first, an empty optional field
        // passes, then an email must match the platform address pattern before length is checked.
        // For example, a required email field holding "abc" fails the pattern and gets the
        // invalid-field message.
        if (StringUtils.isEmpty(value)) {
            if (required) {
                layout.setError(resources.getString(Strings.cases_validation_error_field_required_text, caseField.getLabel()));
                return false;
            }
        } else {
            if (CaseFieldType.EMAIL == caseField.getType()) {
                if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                    layout.setError(resources.getString(Strings.cases_validation_error_invalid_field_text, caseField.getLabel()));
                    return false;
                }
            }
            // Length is measured on the trimmed value, so spaces at either end do not count toward
            // the limit.
            if (value.length() > caseField.getMaxLength()) {
                layout.setError(resources.getString(Strings.cases_validation_error_length_invalid_text));
                return false;
            }
        }
        return true;
    }

    @Override
    public String getValue() {
        return editText.getText().toString().trim();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The character counter shows only while the edit text has focus.
        layout.setCounterEnabled(hasFocus);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* no op */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /* no op */
    }

    @Override
    public void afterTextChanged(Editable s) {
        CharSequence error = layout.getError();
        // Any edit removes an error left by isValid, so the message disappears as soon as the user
        // types.
        if (error != null && !StringUtils.isEmpty(error.toString())) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
        // Compares untrimmed text, so typing a trailing space after "Hi" marks the field changed
        // even though getValue still returns "Hi"; the flag is never cleared.
        if (!lastValue.equals(s.toString())) {
            changed = true;
        }
        lastValue = s.toString();
    }

    @Override
    public boolean isChanged() {
        return changed;
    }
}
