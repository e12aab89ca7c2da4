/*
 * Contract for the location providers: a one-shot last location, a start call that returns the
 * update stream, the stream on its own, and stop.
 */
package com.jalvano.easymobile.location;

import android.location.Location;

import com.jalvano.easymobile.application.EasyMobileApplication;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface LocationProvider {
    Single<Location> getLastLocation();
    Observable<Location> startLocationUpdates();
    Observable<Location> getLocations();
    void stopLocationUpdates();

    /**
     * Returns whichever implementation the application's component binds.
     */
    public static LocationProvider getInstance(){
        return EasyMobileApplication.getComponent().locationProvider();
    }
}
