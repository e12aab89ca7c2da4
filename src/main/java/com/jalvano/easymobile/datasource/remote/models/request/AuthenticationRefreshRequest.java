/*
 * Session refresh request body carrying the login, the refresh token and the device UUID read when
 * the object is built. It has no _wsToken field of its own.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.application.EasyMobileApplication;

public class AuthenticationRefreshRequest {
    private String _login;
    private String _wsRefreshToken;
    private String _deviceUdid = EasyMobileApplication.getUUID();

    public AuthenticationRefreshRequest(String login, String wsRefreshToken) {
        this._login = login;
        this._wsRefreshToken = wsRefreshToken;
    }

}
