/*
 * Package lookup request built from a driver id and a scanned package reference. The scan mode is
 * captured from EasyMobileUtils.getLastScanMode() in the constructor, and the token comes from
 * BaseRequest.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.utils.EasyMobileUtils;

public class GetPackageInfoRequest extends BaseRequest {

    private int _idDeliveryDriver;
    private String _packageScanReference;
    private String _scanMode;

    public GetPackageInfoRequest(int _idDeliveryDriver, String packageScanReference) {
        this._idDeliveryDriver = _idDeliveryDriver;
        this._packageScanReference = packageScanReference;
        this._scanMode = EasyMobileUtils.getLastScanMode();
    }

}
