/*
 * Forgot-password request body holding only the login, with no token.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

public class ForgotPasswordRequest {
    private String _login;

    public ForgotPasswordRequest(String _login) {
        this._login = _login;
    }
}
