/*
 * Pairs the slip info of an upcoming delivery with a changeable flag saying whether that delivery
 * still needs confirming.
 */
package com.jalvano.easymobile.models.viewdata;

public class NextDelivery {
    private SlipInfo _slipInfo;
    private boolean _needsConfirm;

    public NextDelivery(SlipInfo slipInfo, boolean needsConfirm) {
        _slipInfo = slipInfo;
        _needsConfirm = needsConfirm;
    }

    public SlipInfo getSlipInfo() {
        return _slipInfo;
    }

    public boolean needsConfirm() {
        return _needsConfirm;
    }

    public void setNeedsConfirm(boolean needsConfirm) {
        _needsConfirm = needsConfirm;
    }
}
