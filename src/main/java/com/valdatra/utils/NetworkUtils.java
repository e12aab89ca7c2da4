/*
 * Reports connectivity by asking the ConnectivityManager, reached through the application Context
 * from ApplicationContextHolder, for the active network. No active network (null) counts as
 * offline.
 */
package com.valdatra.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valdatra.utils.context.ApplicationContextHolder;

public class NetworkUtils {

    /**
     * Checks whether the active network is connected
     */
    public static boolean isOnline() {

        Context context = ApplicationContextHolder.getInstance().getContext();

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }
}
