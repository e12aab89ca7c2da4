/*
 * Supplies device locations through the Google Play services fused location client, wrapped in
 * RxJava types. The constructor builds the client and a request whose interval comes from
 * GlobalParameters. getLastLocation is a one-shot Single with retries. startLocationUpdates
 * registers this object as the callback and returns a shared subject that onLocationResult feeds.
 * getLocations returns that same subject without registering, and stopLocationUpdates unregisters
 * and clears the running flag so a later start registers again.
 */
package com.jalvano.easymobile.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.jalvano.easymobile.models.GlobalParameters;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FusedLocationProvider extends LocationCallback implements LocationProvider {
    private static final String TAG = FusedLocationProvider.class.getSimpleName();
    private FusedLocationProviderClient _fusedLocationClient;
    private SettingsClient _settingsClient;
    private LocationRequest _request;
    /**
     * Never completed, so subscribers stay attached across stop and start. As a PublishSubject it
     * does not replay, so a subscriber only sees locations emitted after it subscribes.
     */
    private Subject<Location> _subject = PublishSubject.create();
    /**
     * _isRunning keeps the callback from being registered twice; it starts false through the field
     * default.
     */
    private boolean _isRunning, _isLocationAvailable = false;

    @Inject
    public FusedLocationProvider(Context context, GlobalParameters params){
        _fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        _settingsClient = LocationServices.getSettingsClient(context);
        _request = createLocationRequest(params);
    }

    @Override
    public Single<Location> getLastLocation() {
        return Single.<Location>create(emitter ->
                _fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(location -> {
                            // A null last location becomes an error so the retry below asks again.
                            // tryOnError and the isDisposed check keep errors away from a disposed
                            // emitter, which RxJava would otherwise pass to its global error
                            // handler.
                            if (location != null)
                                emitter.onSuccess(location);
                            else
                                emitter.tryOnError(new Exception("Could not get last location"));
                        })
                        .addOnFailureListener(error -> {
                            if (!emitter.isDisposed())
                                emitter.onError(error);
                        }))
                .retryWhen(observable -> observable.take(5).delay(1, TimeUnit.SECONDS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Location> startLocationUpdates(){
        if(!_isRunning) {
            // Callbacks arrive on the main looper, so the subject emits on the main thread.
            _fusedLocationClient.requestLocationUpdates(_request, this, Looper.getMainLooper());
            _isRunning = true;
        }
        return _subject;
    }

    @Override
    public Observable<Location> getLocations(){
        return _subject;
    }

    @Override
    public void stopLocationUpdates() {
        if(_fusedLocationClient == null)
            return;

        _fusedLocationClient.removeLocationUpdates(this);
        _isRunning = false;
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        _isLocationAvailable = locationAvailability.isLocationAvailable();
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Only the newest location of a batched result is forwarded.
        if (locationResult == null || locationResult.getLastLocation() == null) return;
        _subject.onNext(locationResult.getLastLocation());
    }

    protected LocationRequest createLocationRequest(GlobalParameters params) {
        // Frequency is in seconds, and 0 falls back to 60: the default interval is 60000 ms, and
        // 30 gives 30000 ms. Interval and fastest interval are equal.
        int freq = params.getSendPositionFrequency() != 0 ? params.getSendPositionFrequency() : 60;
        LocationRequest request =  LocationRequest.create();
        request.setInterval(freq * 1000);
        request.setFastestInterval(freq * 1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return request;
    }
}
