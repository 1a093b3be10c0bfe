/*
 * Creates a new logger on every call, tagged with the class's simple name.
 */
package com.sdk.android.service.common.util.logging;

/**
 * Hands out loggers.
 */
public class ServiceLogging {
    public static ServiceLogger getLogger(Class<?> type) {
        return new ServiceLogger(type.getSimpleName());
    }
}
