// Stand-in for com.google.android.gms.location.FusedLocationProviderClient: the fused location API needs
// Google Play services on the device, which no host here has; a small working replacement of
// the members this app calls, fed by the platform LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks LocationManager for fixes: GPS_PROVIDER, or the first enabled provider when GPS is off.
 * Failures (no permission, no such provider) come back as failed Tasks.
 */
public class FusedLocationProviderClient {

    private final LocationManager _manager;
    private final Map<LocationCallback, LocationListener> _listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        _manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** GPS's last known fix, else the newest one of the enabled providers; null when there is none. */
    public Task<Location> getLastLocation() {
        try {
            Location location = _manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                for (String provider : _manager.getProviders(true)) {
                    Location last = _manager.getLastKnownLocation(provider);
                    if (last != null && (location == null || last.getTime() > location.getTime()))
                        location = last;
                }
            }
            return Tasks.forResult(location);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** Sends each fix, and each change of the provider's state, to the callback on the looper. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(location));
            }

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(false));
            }
        };
        try {
            _manager.requestLocationUpdates(pickProvider(), request.interval, 0, listener, looper);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        _listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = _listeners.remove(callback);
        if (listener != null)
            _manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    private String pickProvider() {
        List<String> enabled = _manager.getProviders(true);
        if (enabled.contains(LocationManager.GPS_PROVIDER))
            return LocationManager.GPS_PROVIDER;
        for (String provider : enabled) {
            if (!provider.equals(LocationManager.PASSIVE_PROVIDER))
                return provider;
        }
        return LocationManager.GPS_PROVIDER;
    }
}
