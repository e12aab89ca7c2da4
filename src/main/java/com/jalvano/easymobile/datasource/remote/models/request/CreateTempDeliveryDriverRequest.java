/*
 * Request body for a temporary delivery driver built from a scanned QR code and the driver
 * details. The scan mode is copied from EasyMobileUtils.getLastScanMode() at construction.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.models.entities.DeliveryDriver;
import com.jalvano.easymobile.utils.EasyMobileUtils;

public class CreateTempDeliveryDriverRequest {
    private String _scanQrCode;
    private DeliveryDriver _deliveryDriverInformation;
    private String _scanMode;

    public CreateTempDeliveryDriverRequest(String scanQrCode, DeliveryDriver deliveryDriverInformation) {
        _scanQrCode = scanQrCode;
        _deliveryDriverInformation = deliveryDriverInformation;
        _scanMode = EasyMobileUtils.getLastScanMode();
    }

}
