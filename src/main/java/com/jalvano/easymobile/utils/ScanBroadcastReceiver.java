/*
 * Receives scanner broadcasts and passes the barcode string from the "m3scannerdata" extra to a
 * callback.
 */
package com.jalvano.easymobile.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.util.Consumer;

public class ScanBroadcastReceiver extends BroadcastReceiver {
    private final Consumer<String> _onBarcodeReceived;

    public ScanBroadcastReceiver(Consumer<String> onBarcodeReceived) {
        this._onBarcodeReceived = onBarcodeReceived;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle b = intent.getExtras();
        String barcode = b != null ? b.getString("m3scannerdata") : null;

        // Broadcasts with no extras or no barcode value, and any broadcast when the callback is
        // null, are ignored.
        if (barcode != null && _onBarcodeReceived != null) {
            _onBarcodeReceived.accept(barcode);
        }
    }
}
