/*
 * Passes the label text to a TextView, and the adapter, selection and listener calls straight to a
 * framework Spinner laid out below it.
 */
package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/** Stand-in: the support SDK's pick list view, a label over a framework Spinner. */
public class SalesforcePickListView extends LinearLayout {
    private final TextView label;
    private final Spinner spinner;

    public SalesforcePickListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        label = new TextView(context);
        spinner = new Spinner(context);
        addView(label);
        addView(spinner);
    }

    public void setLabel(CharSequence text) {
        label.setText(text);
    }

    public void setAdapter(SpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    public int getSelectedItemPosition() {
        return spinner.getSelectedItemPosition();
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener);
    }
}
