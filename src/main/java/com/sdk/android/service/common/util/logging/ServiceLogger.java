/*
 * Writes messages at debug or error level under a tag fixed at construction, after filling each {}
 * placeholder with the next argument.
 */
package com.sdk.android.service.common.util.logging;

import android.util.Log;

/**
 * Logs to android.util.Log; each {} in a format is replaced by the next argument.
 */
public class ServiceLogger {
    private final String tag;

    ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        StringBuilder text = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            // The search starts after the previous placeholder. Extra arguments are dropped, and
            // any {} left over stays in the text. Example: "a {} b {}" with the single argument 1
            // gives "a 1 b {}".
            int at = format.indexOf("{}", start);
            if (at < 0) {
                break;
            }
            text.append(format, start, at).append(arg);
            start = at + 2;
        }
        return text.append(format.substring(start)).toString();
    }
}
