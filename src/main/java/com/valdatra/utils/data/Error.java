/*
 * Describes a failure as a code, a message and a category: web service, database, exception or
 * other. An Error is either built from those values directly or wraps a Throwable and copies its
 * message. Callers can test the category, check the wrapped throwable's class, or show the message
 * as a short or long toast through LogUtils.
 */
package com.valdatra.utils.data;

import android.widget.Toast;

import androidx.annotation.IntDef;

import com.valdatra.log.LogUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Error {

    /**
     * Source-retained IntDef: lint limits the type argument to these four constants, but nothing
     * is checked at runtime.
     */
    @IntDef({WS_ERROR, BDD_ERROR, EXCEPTION, OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    public static final int WS_ERROR = 1;
    public static final int BDD_ERROR = 2;
    public static final int EXCEPTION = 3;
    public static final int OTHER = 4;

    private int _errorCode;
    private String _message;
    private int _type;
    private Throwable _throwable;

    public Error(final int errorCode, final String message, @Type final int type) {
        super();

        _errorCode = errorCode;
        _message = message;
        _type = type;
    }

    /**
     * The error code stays 0 here, and a null throwable throws NullPointerException at getMessage.
     */
    public Error(Throwable throwable) {
        super();

        _type = EXCEPTION;
        _throwable = throwable;
        _message = throwable.getMessage();

    }

    public int getErrorCode() {
        return _errorCode;
    }

    public String getMessage() {
        return _message;
    }

    public int getType() {
        return _type;
    }

    public Throwable getThrowable() {
        return _throwable;
    }

    public boolean isWsError() {
        return _type == WS_ERROR;
    }

    public void toastShort() {
        LogUtils.toast(_message, Toast.LENGTH_SHORT);
    }

    public void toastLong() {
        LogUtils.toast(_message, Toast.LENGTH_LONG);
    }
    public<T extends Throwable> boolean isExceptionOfType(Class<T> clazz) {
        return clazz.isInstance(_throwable);
    }
}
