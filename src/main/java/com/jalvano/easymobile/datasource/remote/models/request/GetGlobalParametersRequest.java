/*
 * Global parameters request for one driver, tagged with OS Android and BaseRequest's token.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

public class GetGlobalParametersRequest extends BaseRequest {

    private String _OS = "Android";
    private int _idDeliveryDriver;

    public GetGlobalParametersRequest(int _idDeliveryDriver) {
        this._idDeliveryDriver = _idDeliveryDriver;
    }
}
