/*
 * Notifies a store about a slip from the driver's position and round. The timestamp comes from the
 * Position time, and the driver id and round GUID are copied from the round. notificationType is
 * stored as given. The NotificationType annotation lists NEXT_DELIVERY (1), DELIVERY_DELAYED (2)
 * and DELIVERY_CANCELED (3), but the constructor parameter is not annotated, so any int is
 * accepted.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import androidx.annotation.IntDef;

import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.Position;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class SendNotificationForStoreRequest extends BaseRequest {
    private int _idDeliveryDriver;
    private String _guidDeliveryRound;
    private Date _dateTime;
    private double _latitude;
    private double _longitude;
    private int _idSlip;
    private int _notificationType;

    public static final int NEXT_DELIVERY = 1;
    public static final int DELIVERY_DELAYED = 2;
    public static final int DELIVERY_CANCELED = 3;
    @IntDef({NEXT_DELIVERY, DELIVERY_DELAYED, DELIVERY_CANCELED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationType {}

    public SendNotificationForStoreRequest(DeliveryRound deliveryRound, Position position, int idSlip, int notificationType) {
        Date dateTimePosition = new Date(position.getTime());

        this._idDeliveryDriver = deliveryRound.getDeliveryDriverId();
        this._guidDeliveryRound = deliveryRound.getGuid();
        this._dateTime = dateTimePosition;
        this._latitude = position.getLatitude();
        this._longitude = position.getLongitude();
        this._idSlip = idSlip;
        this._notificationType = notificationType;
    }
}
