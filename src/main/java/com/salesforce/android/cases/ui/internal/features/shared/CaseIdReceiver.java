package com.salesforce.android.cases.ui.internal.features.shared;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Registers and receives case id updates from local broadcasts.
 */
public abstract class CaseIdReceiver extends BroadcastReceiver {

    public final void register(Context context) {
        if (context == null) {
            return;
        }
        // Senders must broadcast locally with action "Body" and put the id in the EXTRAS_CASE_ID
        // extra.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter("Body"));
    }

    public final void unregister(Context context) {
        if (context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts without extras are dropped; a missing EXTRAS_CASE_ID extra is still
        // forwarded, as null.
        if (context == null || intent == null || intent.getExtras() == null) {
            return;
        }
        String caseId = intent.getExtras().getString("EXTRAS_CASE_ID");
        onCaseIdReceived(caseId);
    }

    /**
     * Called when a case id has been received by the {@link BroadcastReceiver}.
     *
     * @param caseId the received case id.
     */
    public abstract void onCaseIdReceived(String caseId);
}
