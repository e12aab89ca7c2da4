// Stand-in for com.google.android.gms.location.LocationResult: the fused location API needs
// Google Play services on the device, which no host here has; a small working replacement of
// the members this app calls, fed by the platform LocationManager.
package com.google.android.gms.location;

import android.location.Location;

/** One fix delivered to a LocationCallback. */
public class LocationResult {

    private final Location _location;

    LocationResult(Location location) {
        _location = location;
    }

    public Location getLastLocation() {
        return _location;
    }
}
