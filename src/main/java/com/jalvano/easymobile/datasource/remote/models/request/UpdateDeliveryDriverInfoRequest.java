/*
 * Request body that wraps a complete delivery-driver record. DeliveryDriverService sends it to
 * overwrite that driver's stored information.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.models.entities.DeliveryDriver;

public class UpdateDeliveryDriverInfoRequest extends BaseRequest {
    private DeliveryDriver _deliveryDriverInformation;

    public UpdateDeliveryDriverInfoRequest(DeliveryDriver deliveryDriverInformation) {
        _deliveryDriverInformation = deliveryDriverInformation;
    }
}
