// Stand-in for com.google.android.gms.location.LocationAvailability: the fused location API needs
// Google Play services on the device, which no host here has; a small working replacement of
// the members this app calls, fed by the platform LocationManager.
package com.google.android.gms.location;

/** Whether the provider that feeds the callback is enabled. */
public class LocationAvailability {

    private final boolean _available;

    LocationAvailability(boolean available) {
        _available = available;
    }

    public boolean isLocationAvailable() {
        return _available;
    }
}
