package com.salesforce.android.cases.ui.internal.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Creates handlers.
 */
public class HandlerProvider {
    /**
     * Create a new handler.
     *
     * @param looper the looper of the handler
     * @return the newly created handler
     */
    public Handler createHandler(Looper looper) {
        // Each call returns a new Handler bound to the given looper.
        return new Handler(looper);
    }
}
