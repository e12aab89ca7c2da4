/*
 * Holds the result of a login form check, built by one of two constructors: field errors with the
 * data never valid, or a validity flag with both errors null; no setter is shown, so each instance
 * stays as built.
 */
package com.jalvano.easymobile.models.viewdata;

import androidx.annotation.Nullable;

/**
 * The login form's validation state: a string resource per field in error, or valid.
 */
public class LoginFormState {
    @Nullable
    private Integer _usernameError;
    @Nullable
    private Integer _passwordError;
    private boolean _isDataValid;

    public LoginFormState(@Nullable Integer usernameError, @Nullable Integer passwordError) {
        _usernameError = usernameError;
        _passwordError = passwordError;
        // An instance built with errors is invalid even when both errors passed are null.
        _isDataValid = false;
    }

    public LoginFormState(boolean isDataValid) {
        _usernameError = null;
        _passwordError = null;
        _isDataValid = isDataValid;
    }

    @Nullable
    public Integer getUsernameError() {
        return _usernameError;
    }

    @Nullable
    public Integer getPasswordError() {
        return _passwordError;
    }

    public boolean isDataValid() {
        return _isDataValid;
    }
}
