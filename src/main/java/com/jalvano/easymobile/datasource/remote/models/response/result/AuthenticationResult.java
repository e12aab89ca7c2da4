/*
 * Read-only holder for the token set that login, token refresh and password change return: an
 * access token, a refresh token, a time-to-live and an expiration timestamp. It has no setters or
 * constructor of its own.
 */
package com.jalvano.easymobile.datasource.remote.models.response.result;

public class AuthenticationResult {
    private String _wsToken;
    private String _wsRefreshToken;
    private int _wsTokenTTL;
    private long _wsTokenTSExpiration;

    public String getWsToken() {
        return _wsToken;
    }

    public String getWsRefreshToken() {
        return _wsRefreshToken;
    }

    public int getWsTokenTTL() {
        return _wsTokenTTL;
    }

    public long getWsTokenTSExpiration() {
        return _wsTokenTSExpiration;
    }
}
