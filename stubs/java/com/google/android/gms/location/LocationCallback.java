// Stand-in for com.google.android.gms.location.LocationCallback: the fused location API needs
// Google Play services on the device, which no host here has; a small working replacement of
// the members this app calls, fed by the platform LocationManager.
package com.google.android.gms.location;

/** Receives fixes and provider availability from FusedLocationProviderClient. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
