/*
 * Generic envelope for every JSON web-service answer. It holds a success flag, an error message
 * and code, and a typed result, and each service interface wraps its payload in it.
 */
package com.jalvano.easymobile.datasource.remote.models.response;

public class Response<T> {
    private String _error;
    private int _errorCode;

    private T _result;

    private boolean _success;

    /**
     * Builds a success with no result, a null error and error code 0. This suits endpoints typed
     * Response<Void>, where nothing else is returned.
     */
    public static <U> Response<U> success() {
        Response<U> response = new Response<>();
        response._success = true;

        return response;
    }

    public String getError() {
        return _error;
    }

    public void setError(String error) {
        _error = error;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public void setErrorCode(int errorCode) {
        _errorCode = errorCode;
    }

    /**
     * An error needs both a non-zero code and a message. Code 5 with a null message, or code 0
     * with a message, both return false. This check does not consult _success.
     */
    public boolean hasError() {
        return _errorCode != 0 && _error != null;
    }

    public boolean isSuccess() {
        return _success;
    }

    public void setSuccess(boolean success) {
        _success = success;
    }

    public T getResult() {
        return _result;
    }

    public void setResult(T result) {
        _result = result;
    }
}
