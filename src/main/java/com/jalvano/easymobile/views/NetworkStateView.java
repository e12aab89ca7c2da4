/*
 * Image view that shows one of three network icons chosen from two flags. Online takes priority;
 * otherwise the icon depends on whether data is pending. The online flag is read from WSUtils once
 * at construction, pending starts false, and each setter redraws immediately.
 */
package com.jalvano.easymobile.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.utils.WSUtils;

public class NetworkStateView extends AppCompatImageView {
    private static final String TAG = NetworkStateView.class.getSimpleName();

    private boolean _isOnline;
    private boolean _hasPendingData;

    public NetworkStateView(Context context) {
        this(context, null);
    }

    public NetworkStateView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.imageTextButtonStyle);
    }

    public NetworkStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        _isOnline = WSUtils.isOnline(getContext());
        updateIcon();
    }

    private void updateIcon() {
        // For example, online with pending data still shows ic_network_green_24. Offline with
        // pending data shows ic_network_pending_24, and offline without it shows
        // ic_network_orange_24.
        int iconRes = _isOnline ? R.drawable.ic_network_green_24 : (_hasPendingData ? R.drawable.ic_network_pending_24 : R.drawable.ic_network_orange_24);
        setImageResource(iconRes);
    }

    public void setOnline(boolean isOnline) {
        _isOnline = isOnline;
        updateIcon();
    }

    public void setHasPendingData(boolean hasPendingData) {
        _hasPendingData = hasPendingData;
        updateIcon();
    }
}
