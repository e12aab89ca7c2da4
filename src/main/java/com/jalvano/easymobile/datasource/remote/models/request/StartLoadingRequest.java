/*
 * Request body that records when loading begins for the delivery round identified by the given
 * guid.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import java.util.Date;

public class StartLoadingRequest extends BaseRequest {
    private Date _dateTime;

    private String _guidDeliveryRound;

    public StartLoadingRequest(Date startDateTime,String guidDeliveryRound) {
        _dateTime = startDateTime;
        _guidDeliveryRound = guidDeliveryRound;
    }
}
