/*
 * Read-only result of creating a temporary delivery driver, which exposes only the deliverer's
 * name.
 */
package com.jalvano.easymobile.datasource.remote.models.response.result;

public class CreateTempDeliveryDriverResult {
    private String _delivererName;

    public String getDelivererName() {
        return _delivererName;
    }
}
