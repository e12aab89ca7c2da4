/*
 * Asks the server whether a proof of delivery arrived, identified by either slip id or picture
 * GUID, with the other left null. Both constructors call init, which records the active network at
 * construction: its type, signal strength and link bandwidth. From Android N it reads
 * NetworkCapabilities. Below N it reads NetworkInfo, and there only Wi-Fi fills the signal
 * strength, while bandwidth stays 0.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.valdatra.utils.context.ApplicationContextHolder;

@SuppressWarnings("FieldCanBeLocal")
public class HasReceivedPODRequest extends BaseRequest {

    private Integer _slipIdTMS;
    private String _pictureGUID;
    private String _networkType;
    private int _signalStrength;
    private int _downBandwidthKbps;
    private int _upBandwidthKbps;

    public HasReceivedPODRequest(Integer slipIdTMS) {
        _slipIdTMS = slipIdTMS;
        init();
    }

    public HasReceivedPODRequest(String pictureGUID) {
        _pictureGUID = pictureGUID;
        init();
    }

    /// Collects the network type, signal strength and bandwidth of the active network.
    private void init() {
        ConnectivityManager conMan = (ConnectivityManager) ApplicationContextHolder.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no ConnectivityManager, every network field keeps its default: a null type and 0
        // for the ints.
        if (conMan != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Network nw = conMan.getActiveNetwork();
                if (nw == null){
                    _networkType = "Unavailable";
                } else {
                    // Using NetworkCapabilities
                    NetworkCapabilities na = conMan.getNetworkCapabilities(nw);
                    // Returning early leaves signal strength and both bandwidths at 0.
                    if (na == null) {
                        _networkType = "Unavailable";
                        return;
                    }

                    // Wi-Fi is checked before cellular, so a network with both transports is
                    // labelled WIFI.
                    if(na.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                        _networkType = "WIFI";
                    }
                    else if(na.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                        _networkType = "Mobile";
                    }
                    else{
                        _networkType = "Other";
                    }
                    // getSignalStrength exists only from Android Q; on N to P _signalStrength
                    // stays 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        _signalStrength = na.getSignalStrength();
                    }
                    // Link bandwidth estimates in kbps as reported by the platform, read on every
                    // N+ path that reaches here.
                    _downBandwidthKbps = na.getLinkDownstreamBandwidthKbps();
                    _upBandwidthKbps = na.getLinkUpstreamBandwidthKbps();
                }
            } else {
                // Using deprecated stuff.
                NetworkInfo activeNetwork = conMan.getActiveNetworkInfo();
                if (activeNetwork == null){
                    _networkType = "Unavailable";
                } else {
                    // Below N the label is the platform type name, such as WIFI or MOBILE, not the
                    // labels used above.
                    _networkType = activeNetwork.getTypeName();
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        // Signal strength is the Wi-Fi RSSI here; any other network type leaves it
                        // at 0.
                        WifiManager wifiManager = (WifiManager) ApplicationContextHolder.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiInfo info = wifiManager.getConnectionInfo();
                        _signalStrength = info.getRssi();

                    }
                }
            }
        }
    }

}
