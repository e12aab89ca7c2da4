package com.valdatra.utils.data;

import com.google.gson.annotations.SerializedName;

/**
 * Classe contenant le résultat d'une requête
 *
 * Permet de contenir soit le résultat, si la requête s'est bien déroulée, soit l'erreur en cas d'échec
 */
public class Result<T> {

    /**
     * Gson reads either "data" or "result" but writes "data".
     */
    @SerializedName(value = "data", alternate = {"result"})
    private T _data;

    /**
     * Absent from the JSON, this stays false, so a parsed result without the key is a failure.
     */
    @SerializedName(value = "isSuccess", alternate = {"is_success", "success"})
    private boolean _isSuccess;

    private Error _error;

    /**
     * Constructeur pour un succès
     */
    public Result(T data) {
        super();

        _isSuccess = true;
        _data = data;
    }

    /**
     * Constructeur avec une exception
     */
    public Result(final Exception exception) {
        super();

        _isSuccess = false;
        _error = new Error(exception);
    }

    public Result(final Throwable throwable) {
        super();

        _isSuccess = false;
        _error = new Error(throwable);
    }

    /**
     * Constructeur pour une erreur WS
     */
    public Result(final Error error) {
        super();

        _isSuccess = false;
        _error = error;
    }

    /**
     * Leaves both data and error null.
     */
    protected Result(boolean isSuccess) {
        super();

        _isSuccess = isSuccess;
    }

    /**
     * This can differ from !isSuccess: a result from Result(false) or from Gson may be
     * unsuccessful with no error.
     */
    public boolean hasError() {
        return _error != null;
    }

    public boolean isSuccess() {
        return _isSuccess;
    }

    public Error getError() {
        return _error;
    }

    /**
     * Setting an error always turns the result into a failure, even if data was set.
     */
    protected void setError(final Error error) {
        _isSuccess = false;
        _error = error;
    }

    public T getData() {
        return _data;
    }

    @Override
    public String toString() {
        if(_isSuccess) {
            return "Success[_data=" + String.valueOf(getData()) + "]";
        } else {
            return "Error[exception=" + (_error != null ? _error.getMessage() : null) + "]";
        }
    }

}
