/*
 * Login request body with the login, the password as given and the device UUID read at
 * construction. It has no token field.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.application.EasyMobileApplication;

public class AuthenticationRequest {
    private String _login;
    private String _password;
    private String _deviceUdid = EasyMobileApplication.getUUID();

    public AuthenticationRequest(String _login, String _password) {
        this._login = _login;
        this._password = _password;
    }
}
