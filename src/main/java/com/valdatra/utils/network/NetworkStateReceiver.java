/*
 * On every broadcast it ignores the intent, asks NetworkUtils.isOnline for the current state and
 * passes the result to the listener given at construction. A null listener makes it do nothing.
 */
package com.valdatra.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Consumer;

import com.valdatra.utils.NetworkUtils;

public class NetworkStateReceiver extends BroadcastReceiver {

  private Consumer<Boolean> _onStateChangedListener;

  public NetworkStateReceiver(final Consumer<Boolean> onStateChangedListener) {
    _onStateChangedListener = onStateChangedListener;
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    if(_onStateChangedListener != null) {
      _onStateChangedListener.accept(NetworkUtils.isOnline());
    }
  }

}
