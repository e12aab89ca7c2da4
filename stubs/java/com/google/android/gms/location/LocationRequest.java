// Stand-in for com.google.android.gms.location.LocationRequest: the fused location API needs
// Google Play services on the device, which no host here has; a small working replacement of
// the members this app calls, fed by the platform LocationManager.
package com.google.android.gms.location;

/**
 * How often fixes are wanted. Only the interval is passed on to LocationManager; the fastest
 * interval and the priority are accepted and have no platform counterpart here.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
