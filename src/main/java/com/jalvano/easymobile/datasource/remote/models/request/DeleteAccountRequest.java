/*
 * Account deletion request carrying the id, an _idProfile of 50 and BaseRequest's token.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

public class DeleteAccountRequest extends BaseRequest {

    private int _id;
    private int _idProfile = 50;

    public DeleteAccountRequest(int _id) {
        this._id = _id;
    }
}
