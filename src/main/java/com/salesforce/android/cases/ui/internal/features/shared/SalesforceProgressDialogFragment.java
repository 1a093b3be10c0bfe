/*
 * Shows a dialog that the user cannot cancel, with a title and a message taken from two resource
 * ids. newInstance stores both ids in the argument bundle. onCreate sets a titleless style, keeps
 * the instance across configuration changes and blocks cancelling. onCreateView inflates the
 * layout and puts both ids into its text views.
 */
package com.salesforce.android.cases.ui.internal.features.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import com.sdk.android.cases.R;

/**
 * A customizable progress dialog with a message.
 */
public class SalesforceProgressDialogFragment extends AppCompatDialogFragment {

    public static SalesforceProgressDialogFragment newInstance(int title,
                                                               int message) {
        Bundle args = new Bundle();
        // Keeping the ids in the arguments, not in fields, lets the framework restore them when
        // the fragment is recreated. onCreateView reads them back under the same keys.
        args.putInt("title", title);
        args.putInt("message", message);
        SalesforceProgressDialogFragment fragment = new SalesforceProgressDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salesforce_progress_dialog, container, false);

        Bundle args = getArguments();
        // Without arguments, the inflated layout keeps its default text.
        if (args != null) {
            SalesforceTextView title = view.findViewById(R.id.progress_title);
            title.setText(args.getInt("title"));
            SalesforceTextView message = view.findViewById(R.id.progress_message);
            message.setText(args.getInt("message"));
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Widget_ServiceCase_Dialog);
        // Back presses and outside taps do nothing, so code must dismiss the dialog once the work
        // ends.
        setRetainInstance(true);
        setCancelable(false);
    }
}
