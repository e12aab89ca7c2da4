/*
 * Receives ConnectivityManager network events, keeps a flag for whether a network is available,
 * and reports each change to an optional listener and to Crashlytics. Availability changes go
 * through notify, which calls the listener first and then records the message. Losing and
 * blocked-status events are only recorded. The flag starts false and is set only by onAvailable,
 * onLost and onUnavailable.
 */
package com.jalvano.easymobile.utils.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.Consumer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Network state callback based on ConnectivityManager.
 */
@RequiresApi(21)
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Crashlytics custom key that holds the latest state message; each logged event overwrites it.
     */
    private static final String KEY_NETWORK_STATE = "NetworkState";
    private final Consumer<Boolean> _onStateChangedListener;
    private boolean _isAvailable;
    private String _lastInfo;

    /**
     * The listener may be null, in which case events are only logged to Crashlytics.
     */
    public NetworkStateCallback(@Nullable Consumer<Boolean> onStateChangedListener) {
        _onStateChangedListener = onStateChangedListener;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        _isAvailable = true;
        _lastInfo = "Available";
        notify(true);
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        // Neither _isAvailable nor the listener changes here; only the Crashlytics message is
        // updated.
        _lastInfo = "Losing";
        logStateInfo("Losing network");
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        _isAvailable = false;
        _lastInfo = "Lost";
        notify(false);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        _isAvailable = false;
        _lastInfo = "Unavailable";
        notify(false);
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
        logStateInfo("Network " + (blocked ? "blocked" : "unblocked"));
    }

    /**
     * The listener gets the new state before the message is logged; a null listener goes straight
     * to logging.
     */
    private void notify(boolean isAvailable) {
        if (_onStateChangedListener != null) {
            _onStateChangedListener.accept(isAvailable);
        }
        logStateInfo("Network " + (isAvailable ? "available" : "unavailable"));
    }

    private void logStateInfo(String message) {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setCustomKey(KEY_NETWORK_STATE, message);
        instance.log(message);
    }

    /**
     * Returns the last state set by the callbacks, which is false until onAvailable first fires.
     */
    public boolean isNetworkAvailable() {
        return _isAvailable;
    }
}
