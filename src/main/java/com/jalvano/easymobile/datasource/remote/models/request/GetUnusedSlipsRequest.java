/*
 * Asks for a round's unused slips, carrying the driver id and round GUID copied from the round,
 * the device time at construction and BaseRequest's token.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.models.DeliveryRound;

import java.util.Calendar;
import java.util.Date;

public class GetUnusedSlipsRequest extends BaseRequest {

    private int _idDeliveryDriver;
    private String _guidDeliveryRound;
    private Date _dateTime;

    public GetUnusedSlipsRequest(DeliveryRound deliveryRound) {
        this._idDeliveryDriver = deliveryRound.getDeliveryDriverId();
        this._guidDeliveryRound = deliveryRound.getGuid();
        this._dateTime = Calendar.getInstance().getTime();
    }
}
