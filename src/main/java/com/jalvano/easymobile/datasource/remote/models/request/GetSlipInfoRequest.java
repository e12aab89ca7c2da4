/*
 * Slip lookup request for a scanned reference within a delivery round. The constructor copies the
 * driver id and round GUID, stamps the current device time and captures the last scan mode, so
 * every value reflects the moment of construction.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.utils.EasyMobileUtils;

import java.util.Calendar;
import java.util.Date;

public class GetSlipInfoRequest extends BaseRequest {

    private int _idDeliveryDriver;
    private String _guidDeliveryRound;
    private Date _dateTime;
    private String _slipScanReference;
    private String _scanMode;

    public GetSlipInfoRequest(DeliveryRound deliveryRound, String slipScanReference) {
        this._idDeliveryDriver = deliveryRound.getDeliveryDriverId();
        this._guidDeliveryRound = deliveryRound.getGuid();
        this._dateTime = Calendar.getInstance().getTime();
        this._slipScanReference = slipScanReference;
        this._scanMode = EasyMobileUtils.getLastScanMode();
    }
}
