/*
 * End-of-delivery request. It copies the driver id and round GUID out of the DeliveryRound when
 * built, so later changes to the round do not show, and it takes the token from BaseRequest.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.models.DeliveryRound;

import java.util.Date;

public class EndDeliveryRequest extends BaseRequest {

    private Date _dateTime;
    private int _idDeliveryDriver;
    private String _guidDeliveryRound;

    public EndDeliveryRequest(Date dateTime, DeliveryRound deliveryRound) {
        this._dateTime = dateTime;
        this._idDeliveryDriver = deliveryRound.getDeliveryDriverId();
        this._guidDeliveryRound = deliveryRound.getGuid();
    }
}
