/*
 * Pairs the signed-in driver with the authentication result and forwards reads of the id, login
 * and tokens to them. It also records, in seconds since the epoch, when the global parameters were
 * last set. globalParamNeedUpdate uses that time to report parameters more than twelve hours old.
 * updateGlobalParameters stores new parameters on the driver and restarts that clock.
 */
package com.jalvano.easymobile.models;

import com.jalvano.easymobile.datasource.remote.models.response.result.AuthenticationResult;
import com.jalvano.easymobile.models.entities.DeliveryDriver;

public class LoggedInUser {
    private DeliveryDriver _deliveryDriver;
    private AuthenticationResult _authResult;
    /**
     * Held in seconds, not milliseconds. It is set at construction, so a fresh login counts as
     * freshly updated.
     */
    private long _globalParamsUpdateTime;

    public LoggedInUser(DeliveryDriver deliveryDriver, AuthenticationResult authResult) {
        _deliveryDriver = deliveryDriver;
        _authResult = authResult;
        _globalParamsUpdateTime = System.currentTimeMillis() / 1000;
    }

    public DeliveryDriver getDeliveryDriver() { return _deliveryDriver; }
    public GlobalParameters getGlobalParameters() { return _deliveryDriver.getGlobalParameters(); }

    public int getIdDeliveryDriver() { return _deliveryDriver.getId(); }
    public String getLogin() { return _deliveryDriver.getLogin(); }
    public String getToken() { return _authResult.getWsToken(); }
    public String getRefreshToken() { return _authResult.getWsRefreshToken(); }

    public AuthenticationResult getAuthResult() { return _authResult; }

    /**
     * Replacing the auth result changes what getToken and getRefreshToken return but does not
     * reset the parameter timer.
     */
    public void setAuthResult(AuthenticationResult authResult) { _authResult = authResult; }

    public boolean globalParamNeedUpdate() {
        // 43200 = 12 × 3600 seconds. The comparison is strict, so exactly 43200 seconds after the
        // update still returns false.
        return (System.currentTimeMillis() / 1000) - _globalParamsUpdateTime > 43200; // 12 hours
    }

    public void updateGlobalParameters(GlobalParameters globalParameters) {
        _deliveryDriver.setGlobalParameters(globalParameters);
        _globalParamsUpdateTime = System.currentTimeMillis() / 1000;
    }
}
