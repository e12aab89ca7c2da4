/*
 * IOException with a fixed message, thrown by the interceptor when a request is attempted offline.
 */
package com.jalvano.easymobile.utils.network;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No connectivity exception";
    }
}
