/*
 * An IOException whose getMessage always returns one fixed text.
 */
package com.valdatra.utils.network;

import java.io.IOException;

/** Network Exception : no connectivity */
public class NoConnectivityException extends IOException {
    @Override
    public String getMessage() {
        return "No connectivity exception";
    }
}
