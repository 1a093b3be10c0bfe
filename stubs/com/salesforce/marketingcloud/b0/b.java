package com.salesforce.marketingcloud.b0;

import android.content.Intent;

/** Stand-in for the marketing cloud SDK's message reader. */
public class b {
    /** The message in the intent's extras (they hold an "id"), or null. */
    public static c a(Intent intent) {
        android.os.Bundle extras = intent.getExtras();
        return extras != null && extras.containsKey("id") ? new c(extras) : null;
    }
}
