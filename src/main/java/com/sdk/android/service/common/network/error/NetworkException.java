package com.sdk.android.service.common.network.error;

/**
 * A server answered with an error status.
 */
public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
