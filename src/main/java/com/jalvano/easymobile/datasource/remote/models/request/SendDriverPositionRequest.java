/*
 * Reports a driver's position within a delivery round. The timestamp is the Position's own time in
 * milliseconds, not the clock at construction. The onSite flag becomes state ON_SITE (2) or
 * EN_ROUTE (1). The DeliveryDriverState annotation lists these two values for source-level checks
 * only, since its retention is SOURCE.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import androidx.annotation.IntDef;

import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.Position;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class SendDriverPositionRequest extends BaseRequest {

    private int _idDeliveryDriver;
    private String _guidDeliveryRound;
    private Date _dateTime;
    private double _latitude;
    private double _longitude;
    private int _idNextSlip;
    private int _state;

    public static final int EN_ROUTE = 1;
    public static final int ON_SITE = 2;

    @IntDef({EN_ROUTE, ON_SITE })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeliveryDriverState {}


    public SendDriverPositionRequest(DeliveryRound deliveryRound, Position position, int idNextSlip, boolean onSite) {
        Date dateTimePosition = new Date(position.getTime());

        this._idDeliveryDriver = deliveryRound.getDeliveryDriverId();
        this._guidDeliveryRound = deliveryRound.getGuid();
        this._dateTime = dateTimePosition;
        this._latitude = position.getLatitude();
        this._longitude = position.getLongitude();
        this._idNextSlip = idNextSlip;
        // true gives 2 and false gives 1; no other state value can be produced here.
        this._state = onSite ? ON_SITE : EN_ROUTE;
    }
}
