/*
 * Holds what the server is told when a delivery round starts: the start time, the round's driver
 * id and guid, and the slips being delivered, all fixed when the object is built.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import java.util.Date;
import java.util.List;

public class StartDeliveryRequest extends BaseRequest {
    private Date _dateTime;

    private int _idDeliveryDriver;
    private String _guidDeliveryRound;

    private List<SlipInfo> _slips;

    /**
     * The round must be non-null. Its driver id and guid are copied now, so later changes to the
     * round never reach this request. The slips list is stored as the same reference.
     */
    public StartDeliveryRequest(Date startDateTime, DeliveryRound deliveryRound, List<SlipInfo> slips) {
        _dateTime = startDateTime;

        _idDeliveryDriver = deliveryRound.getDeliveryDriverId();
        _guidDeliveryRound = deliveryRound.getGuid();

        _slips = slips;
    }
}
