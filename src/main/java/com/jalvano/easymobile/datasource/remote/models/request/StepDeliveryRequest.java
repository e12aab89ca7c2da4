/*
 * Request body describing one slip's progress within a delivery round: the update time, the round
 * guid and that slip. DeliveryService sends this same type to both its stepDelivery and
 * slipDeliveryFinished endpoints.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.models.viewdata.SlipInfo;

import java.util.Date;

public class StepDeliveryRequest extends BaseRequest {
    private Date _dateTime;

    private String _guidDeliveryRound;

    private SlipInfo _slip;

    public StepDeliveryRequest(Date updateDate, String deliveryRoundGuid, SlipInfo slip){
        _dateTime = updateDate;
        _guidDeliveryRound = deliveryRoundGuid;

        _slip = slip;
    }
}
