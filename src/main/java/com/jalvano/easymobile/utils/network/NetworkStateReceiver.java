/*
 * Broadcast receiver that, on each broadcast it gets, checks whether the device is online, passes
 * that boolean to an optional listener and records it in Crashlytics. It ignores the intent's
 * contents and relies only on WSUtils.isOnline.
 */
package com.jalvano.easymobile.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalvano.easymobile.utils.WSUtils;

/**
 * Network state receiver based on connectivity broadcasts.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * The ConnectivityManager callback uses this same key, so whichever one logs last sets the
     * stored value.
     */
    private static final String KEY_NETWORK_STATE = "NetworkState";
    private final Consumer<Boolean> _onStateChangedListener;

    public NetworkStateReceiver(@Nullable Consumer<Boolean> onStateChangedListener) {
        _onStateChangedListener = onStateChangedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isOnline = WSUtils.isOnline(context);
        if (_onStateChangedListener != null) {
            _onStateChangedListener.accept(isOnline);
        }

        String stateMessage = "Network " + (isOnline ? "available" : "unavailable");
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setCustomKey(KEY_NETWORK_STATE, stateMessage);
        instance.log(stateMessage);
    }
}
