/*
 * Supplies device locations through the platform LocationManager, wrapped in RxJava types.
 * getLastLocation reads the cached fixes of the GPS and network providers. startLocationUpdates
 * registers this listener once under fine-accuracy criteria and returns a shared subject that
 * onLocationChanged feeds. stopLocationUpdates unregisters and clears the running flag so a later
 * start registers again.
 */
package com.jalvano.easymobile.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.jalvano.easymobile.models.GlobalParameters;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SimpleLocationProvider implements LocationProvider, LocationListener {
    private static final String TAG = SimpleLocationProvider.class.getSimpleName();

    private final Criteria _updatesCriteria;
    private LocationManager _locationManager;
    private Subject<Location> _subject = PublishSubject.create();
    private boolean _isRunning;
    /**
     * Order matters: getLastLocation tries GPS first and falls back to network.
     */
    private final List<String> _providers;
    private final long _minUpdateTime;

    @Inject
    public SimpleLocationProvider(Context context, GlobalParameters params){
        _locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        _providers = new ArrayList<String>(){{
            add(LocationManager.GPS_PROVIDER);
            add(LocationManager.NETWORK_PROVIDER);
        }};

        // Seconds become milliseconds, with 0 meaning 60; for example, a frequency of 20 gives
        // 20000 ms between updates.
        int freq = params.getSendPositionFrequency() != 0 ? params.getSendPositionFrequency() : 60;
        _minUpdateTime = freq * 1000;
        _updatesCriteria = createCriteria();
    }

    @Override
    public Single<Location> getLastLocation() {
        return Single.<Location>create(emitter -> {
            // The first provider with a cached fix wins. If none has one, the Single errors, and
            // the retry below resubscribes one second later for each of the first five errors.
            for(String provider : _providers) {
                Location lastKnownLocation = _locationManager.getLastKnownLocation(provider);
                if(lastKnownLocation != null) {
                    emitter.onSuccess(lastKnownLocation);
                    return;
                }
            }
           emitter.onError(new Exception("Could not get last location"));
        })
        .retryWhen(observable -> observable.take(5).delay(1, TimeUnit.SECONDS))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Location> startLocationUpdates() {
        if(!_isRunning) {
            // A minimum distance of 0 leaves only the time interval to throttle updates. The
            // LocationManager picks the provider that best matches the criteria, and callbacks run
            // on the main looper.
            _locationManager.requestLocationUpdates(_minUpdateTime, 0, _updatesCriteria,
                    this, Looper.getMainLooper());
            _isRunning = true;
        }
        return _subject;
    }

    @Override
    public Observable<Location> getLocations(){
        return _subject;
    }

    @Override
    public void stopLocationUpdates(){
        if(_locationManager == null)
            return;

        _locationManager.removeUpdates(this);
        _isRunning = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        if(location == null) return;
        _subject.onNext(location);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d(TAG, provider + " enabled");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.d(TAG, provider + " disabled");
    }

    /**
     * Status changes are ignored; only enable and disable events are logged.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    protected Criteria createCriteria(){
        Criteria c = new Criteria();
        c.setAccuracy(Criteria.ACCURACY_FINE);
        return c;
    }
}
