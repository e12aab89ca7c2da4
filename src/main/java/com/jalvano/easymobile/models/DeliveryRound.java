/*
 * Tracks one delivery round for a driver through a fixed sequence of integer states, from NEW to
 * FINISHED. The constructor copies the driver's id and scan-loading setting. init later builds the
 * round's identifier, and isInit reports whether that has happened. nextState moves forward one
 * step at a time and skips the loading step when loading is disabled. forceState sets any state
 * directly without those checks.
 */
package com.jalvano.easymobile.models;

import androidx.annotation.IntDef;

import com.valdatra.utils.DateUtils;
import com.jalvano.easymobile.models.entities.DeliveryDriver;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeliveryRound implements Serializable {
    /**
     * The values are ordered, so comparisons such as "> SLIP_SCANNING" mean "later in the round".
     */
    public static final int NEW = 0;
    public static final int SLIP_SCANNING = 1;
    public static final int PACKAGE_LOADING = 2;
    public static final int DELIVERY_ONGOING = 3;
    public static final int FINISHED = 4;

    @IntDef(flag = false, value = {NEW, SLIP_SCANNING, PACKAGE_LOADING, DELIVERY_ONGOING, FINISHED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    private String _guid;
    private int _deliveryDriverId;
    private boolean _loadingEnabled;
    private boolean _confirmNextSlipRequired;
    /**
     * Starts at NEW. nextState changes it, and forceState can also set it, bypassing the ordering
     * checks.
     */
    private int _state;

    public DeliveryRound(DeliveryDriver deliveryDriver) {
        _deliveryDriverId = deliveryDriver.getId();
        _loadingEnabled = deliveryDriver.getGlobalParameters().displayScanLoadingEnabled();
        _state = NEW;
    }

    public void init(int delivererId) {
        _guid = generateGuid(delivererId);
    }

    public String getGuid() {
        return _guid;
    }

    public int getDeliveryDriverId() {
        return _deliveryDriverId;
    }

    public void setIsLoadingEnabled(boolean loadingEnabled) {
        // The loading flag can change only while the state is NEW or SLIP_SCANNING, before the
        // loading step has been reached or skipped.
        if (_state > SLIP_SCANNING)
            throw new IllegalStateException("setIsLoadingEnabled called with wrong delivery state >" + _state + "<");
        _loadingEnabled = loadingEnabled;
    }

    public boolean isLoadingEnabled() { return _loadingEnabled; }

    @State public int getState() { return _state; }

    public void nextState() {
        if (_state >= FINISHED)
            throw new IllegalStateException("Delivery round is already finished");
        _state++;
        // Example with loading disabled: from SLIP_SCANNING (1) the increment gives
        // PACKAGE_LOADING (2), which is bumped again to DELIVERY_ONGOING (3).
        if (_state == PACKAGE_LOADING && !_loadingEnabled)
            _state++;
        else if (_state == FINISHED) {
            // Set only on entering FINISHED. Clearing it again is left to
            // setConfirmNextSlipRequired.
            _confirmNextSlipRequired = true;
        }
    }

    public void forceState(@State int state) { _state = state; }

    public boolean isConfirmNextSlipRequired() {
        return _confirmNextSlipRequired;
    }

    public void setConfirmNextSlipRequired(boolean confirmNextSlipRequired) {
        _confirmNextSlipRequired = confirmNextSlipRequired;
    }

    public boolean isInit() {
        return _guid != null;
    }

    private String generateGuid(int delivererId) {
        // Builds "delivererId_driverId_" followed by the current time in ddMMyyyyHHmmss. Two calls
        // with the same ids within the same second give the same string.
        return new StringBuilder()
                .append(delivererId)
                .append("_")
                .append(_deliveryDriverId)
                .append("_")
                .append(DateUtils.getCurrentDateWithFormat("ddMMyyyyHHmmss"))
                .toString();
    }
}
