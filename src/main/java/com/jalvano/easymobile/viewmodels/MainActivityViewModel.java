/*
 * Keeps the main screen's session state. It caches the most recent non-null next delivery from the
 * information repository. It turns each emission on the forbidden-user stream into a UI event, a
 * long toast and a full logout. Between startSendingPositionIfNeeded and
 * stopSendingPositionIfNeeded, it sends one driver position for each location update, built from
 * the cached delivery. Both constructor subscriptions start at construction, and position sending
 * depends on the delivery observer having filled the cache first. Account deletion and the
 * pending-work flag are exposed as LiveData filled by Rx subscriptions, which are kept in the
 * disposable containers inherited from DeliveryStateViewModel.
 */
package com.jalvano.easymobile.viewmodels;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;
import com.jalvano.easymobile.location.LocationProvider;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.Position;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.models.entities.Slip;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This view model manages the deliveries states and operations.
 */

public class MainActivityViewModel extends DeliveryStateViewModel
{
    private static final String TAG = "MainActivityViewModel";

    private SerializedWorkDao _serializedWorkDao;

    //MutableLiveData
    private MutableLiveData<Boolean> _hasPendingWorks;
    /**
     * Carries no data: each setValue(null) only tells observers that the forbidden-user stream
     * emitted.
     */
    private final MutableLiveData<Void> _userForbiddenEvent = new MutableLiveData<>();

    //Private variables
    private final LoginRepository _loginRepository;
    private final LocationProvider _locProvider;

    /**
     * Null or disposed whenever no position stream is running; startSendingPositionIfNeeded checks
     * it to avoid a second subscription.
     */
    private Disposable _locObservDisposable;

    //Data
    private SlipInfo _nextDelivery;

    /**
     * Main constructor.
     * This constructor observes the next delivery to do and the user forbidden stream.
     */
    @Inject
    public MainActivityViewModel(LoginRepository loginRepository,
                                 DeliveryRepository deliveryRepository,
                                 InformationRepository informationRepository,
                                 LocationProvider locProvider,
                                 SerializedWorkDao serializedWorkDao,
                                 @Named("UserForbiddenStream") Subject<Throwable> userForbiddenStream)
    {
        super(informationRepository, deliveryRepository);

        _loginRepository = loginRepository;
        _locProvider = locProvider;
        _serializedWorkDao = serializedWorkDao;

        observeNextDelivery();

        observeUserForbiddenStream(userForbiddenStream);
    }

    private void observeUserForbiddenStream(Observable<Throwable> observable)
    {
        // Delivery is switched to the main thread because MutableLiveData.setValue and the toast
        // must run there; the emitted throwable itself is not read.
        Disposable disposable = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(throwable -> {
                            _userForbiddenEvent.setValue(null);
                            LogUtils.toast(R.string.authentication_error, Toast.LENGTH_LONG);
                            // Runs the whole logout, which also clears the stored round and stops
                            // position sending.
                            logout();
                        },
                        throwable -> LogUtils.logCrashlytics(TAG, "UserForbiddenStream error", throwable.getMessage()));
        _observations.add(disposable);
    }

    public LoggedInUser getLoggedUser()
    {
        return _loginRepository.getLoggedInUser();
    }

    public MutableLiveData<Void> getUserForbiddenEvent()
    {
        return _userForbiddenEvent;
    }

    // -------------------------------------------------- OBSERVERS --------------------------------------------------

    private void observeNextDelivery()
    {
        Disposable disposable = _informationRepository.getNextDelivery().subscribe(
                slipInfo ->
                {
                    // Null emissions are ignored, so _nextDelivery keeps the last real delivery;
                    // nothing in this class resets it to null.
                    if (slipInfo != null)
                    {
                        _nextDelivery = slipInfo;
                    }
                },
                throwable -> LogUtils.logCrashlytics(TAG, "observeNextDelivery error", throwable.getMessage())
        );

        _observations.add(disposable);
    }

    public void startSendingPositionIfNeeded()
    {
        // Returns early while a position stream is live, so repeated calls do not stack
        // subscriptions.
        if (_locObservDisposable != null && !_locObservDisposable.isDisposed()) return;

        // The disposal hook stops location updates when the stream is disposed through
        // stopSendingPositionIfNeeded, and the subscription to the location stream begins ten
        // seconds after this call.
        _locObservDisposable = _locProvider.startLocationUpdates()
                .doOnDispose(_locProvider::stopLocationUpdates)
                .flatMapSingle(location ->
                {
                    // A Single error here ends the whole stream. The error consumer logs it and
                    // the disposable then reports itself disposed, so a later call to
                    // startSendingPositionIfNeeded subscribes anew.
                    if (location == null || _nextDelivery == null)
                        return Single.error(new Exception("No location or no next delivery"));

                    // Sends the position with the cached slip's TMS id and a flag that is true
                    // only while that slip's store state equals Slip.ONGOING.
                    Position position = new Position(location);
                    // Store state 2 marks the driver as arrived at the store
                    return _deliveryRepository.sendDriverPosition(
                            position,
                            _nextDelivery.getSlip().getIdTMS(),
                            _nextDelivery.getSlip().getStoreState() == Slip.ONGOING);
                })
                .delaySubscription(10, TimeUnit.SECONDS)
                .subscribe(result ->
                        {
                            // A failed result without an attached error is dropped silently; only
                            // failures carrying an error reach the Crashlytics log.
                            if (!result.isSuccess() && result.hasError())
                                FirebaseCrashlytics.getInstance().log("sendDriverPosition error : " + result.getError().getMessage());
                        },
                        throwable -> LogUtils.logCrashlytics(TAG, "sendDriverPosition exception", throwable.getMessage())
                );

        // The same disposable is also tracked in _observations alongside the view model's other
        // observers.
        _observations.add(_locObservDisposable);
    }

    public void stopSendingPositionIfNeeded()
    {
        if (_locObservDisposable != null && !_locObservDisposable.isDisposed())
        {
            _locObservDisposable.dispose();
            // Cleared so the next start call sees no stream and subscribes again.
            _locObservDisposable = null;
        }
    }

    /**
     * Clears the round first, then stops position sending, and only then logs out in the login
     * repository.
     */
    public void logout()
    {
        purgeDeliveryRound();
        stopSendingPositionIfNeeded();
        _loginRepository.logout();
    }

    /**
     * Clears both the stored round, through a Completable whose outcome is only logged, and the
     * step data kept by the delivery repository; the second clear runs without waiting for the
     * first.
     */
    public void purgeDeliveryRound()
    {
        //Clearing the current delivery round in db.
        Disposable disposable = _informationRepository.clearData()
                .subscribe(
                        () -> Log.d(TAG, "data cleared"),
                        throwable -> LogUtils.logCrashlytics(TAG, "clearData exception", throwable.getMessage())
                );

        //Clearing the calculated step information
        _deliveryRepository.clearDeliveryRound();

        _compositeDisposable.add(disposable);
    }

    public LiveData<Boolean> deleteAccount()
    {
        // A new LiveData per call, so each caller observes only its own request; it receives
        // exactly one value.
        final MutableLiveData<Boolean> data = new MutableLiveData<>();

        // Success yields true. A failed result yields false after it is logged and, for most error
        // codes, shown in a toast. An exception yields false with a generic error toast.
        Disposable dispo = _loginRepository.deleteAccount().subscribe((booleanResult) ->
                {
                    if (booleanResult.isSuccess())
                    {
                        data.setValue(true);
                    } else
                    {
                        if (booleanResult.hasError())
                        {
                            LogUtils.logCrashlytics(TAG, "deleteAccount error", booleanResult.getError().getMessage());
                            // Error code -1 is not shown to the user
                            if (booleanResult.getError().getErrorCode() != -1)
                                LogUtils.toast(booleanResult.getError().getMessage(), Toast.LENGTH_LONG);
                        }
                        data.setValue(false);
                    }
                },
                throwable ->
                {
                    LogUtils.logCrashlytics(TAG, "deleteAccount exception", throwable.getMessage());
                    LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                    data.setValue(false);
                }
        );

        _compositeDisposable.add(dispo);

        return data;
    }

    public LiveData<Boolean> getHasPendingWorks()
    {
        // Created and subscribed only on the first call; later calls return the same LiveData, so
        // the DAO query is observed once per view model.
        if (_hasPendingWorks == null)
        {
            _hasPendingWorks = new MutableLiveData<>();
            // Runs the DAO query on the IO scheduler and delivers results on the main thread,
            // where MutableLiveData.setValue must be called.
            Disposable disposable = _serializedWorkDao.hasPendingWorks()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            _hasPendingWorks::setValue,
                            throwable -> LogUtils.logCrashlytics(TAG, "hasPendingWorks exception", throwable.getMessage())
                    );

            _observations.add(disposable);
        }
        return _hasPendingWorks;
    }

    //-------------------------------------------------- LIFE CYCLE MANAGEMENT --------------------------------------------------

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();

        // Disposes the inherited composite, which holds the purge and account-deletion
        // subscriptions.
        if (_compositeDisposable != null)
        {
            _compositeDisposable.dispose();
        }
    }
}
