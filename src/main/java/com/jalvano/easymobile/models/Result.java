/*
 * Wraps either a successful value or an Error carrying a code and a message, so outcomes can be
 * returned without throwing. Each public constructor fixes the outcome: the data constructor marks
 * success, and the others mark failure and build or take an Error. Subclasses can start from the
 * protected boolean constructor and decide later through setError.
 */
package com.jalvano.easymobile.models;

public class Result<T> {
    private boolean _isSuccess;
    private T _data;
    private Error _error;

    /**
     * Success even when data is null.
     */
    public Result(T data) {
        _isSuccess = true;
        _data = data;
    }

    /**
     * Java picks this overload for Exception arguments and the Throwable one for other throwables.
     * Both give the code EXCEPTION.
     */
    public Result(Exception error) {
        _isSuccess = false;
        _error = new Error(error);
    }

    public Result(Throwable error) {
        _isSuccess = false;
        _error = new Error(error);
    }

    public Result(int errorCode, String error) {
        _isSuccess = false;
        _error = new Error(errorCode, error);
    }

    /**
     * Passing a null Error gives isSuccess false with hasError false. The two checks are
     * independent.
     */
    public Result(Error error) {
        _isSuccess = false;
        _error = error;
    }

    protected Result(boolean success) {
        _isSuccess = success;
    }

    public boolean hasError() {
        return _error != null;
    }

    public boolean isSuccess() {
        return _isSuccess;
    }

    public Error getError() {
        return _error;
    }

    protected void setError(Error error) {
        _isSuccess = false;
        _error = error;
    }

    public T getData() {
        return _data;
    }

    @Override
    public String toString() {
        if (_isSuccess)
            return "Success[_data=" + getData() + "]";
        // Prints null when a failure carries no Error.
        return "Error[exception=" + (_error != null ? _error.getMessage() : null) + "]";
    }

    public static class Error {
        /**
         * Code given to errors built from an Exception or Throwable. Errors built from a code keep
         * the caller's value.
         */
        public static final int EXCEPTION = -1;

        private int _errorCode;
        private String _message;

        public Error(int errorCode, String message) {
            _errorCode = errorCode;
            _message = message;
        }

        public Error(Exception exception) {
            _errorCode = EXCEPTION;
            _message = exception.getMessage();
        }

        public Error(Throwable throwable) {
            _errorCode = EXCEPTION;
            _message = throwable.getMessage();
        }

        public int getErrorCode() {
            return _errorCode;
        }

        public String getMessage() {
            return _message;
        }
    }
}
