package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in: the support SDK's text view, a framework TextView. */
public class SalesforceTextView extends TextView {
    public SalesforceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
