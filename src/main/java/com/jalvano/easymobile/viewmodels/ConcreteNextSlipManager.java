/*
 * Changes which delivery slip comes next on a round and informs the store about it. Each public
 * method returns a new LiveData, gets the device position and sends a store notification for the
 * slip being moved. Only when that notification reports success does it save the changed slips and
 * then call confirmNextSlip to notify for the slip that is now next. A null or false outcome shows
 * the generic error toast, while a stream error is only logged. All chains share one
 * CompositeDisposable.
 */
package com.jalvano.easymobile.viewmodels;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.location.LocationProvider;
import com.jalvano.easymobile.models.Position;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConcreteNextSlipManager {
    private static final String TAG = ConcreteNextSlipManager.class.getSimpleName();

    /**
     * Collects the subscription of every public method call.
     */
    private CompositeDisposable _compositeDisposable = new CompositeDisposable();

    private InformationRepository _informationRepository;
    private DeliveryRepository _deliveryRepository;
    private LocationProvider _locationProvider;

    @Inject
    public ConcreteNextSlipManager(InformationRepository informationRepository,
                                   DeliveryRepository deliveryRepository,
                                   LocationProvider locationProvider) {
        _informationRepository = informationRepository;
        _deliveryRepository = deliveryRepository;
        _locationProvider = locationProvider;
    }

    public LiveData<Boolean> deferDelivery(@Nullable SlipInfo nextDelivery, int newPosition) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();

        // A null slip fails at once, without touching the position or the network.
        if (nextDelivery == null) {
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            data.setValue(false);
            return data;
        }

        // The position is fetched first because both the notification for this slip and the later
        // confirmation use it.
        Disposable disposable = getCurrentPosition()
                .flatMap(position -> _deliveryRepository.sendNotificationForStore(position, nextDelivery.getSlip().getIdTMS(), 2)
                                .flatMap(isSent -> {
                                    // A null or false send result ends the chain with false, and
                                    // the slip is neither deferred nor saved.
                                    if (isSent != null && isSent) {
                                        nextDelivery.getSlip().defer(newPosition);
                                        // andThen starts confirmNextSlip only after the save
                                        // completes; a save error skips it and reaches the error
                                        // handler.
                                        return _informationRepository.saveSlipCompletable(nextDelivery.getSlip())
                                                .andThen(confirmNextSlip(position));
                                    } else {
                                        return Single.just(false);
                                    }
                                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    if (success == null || !success) {
                        LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                        LogUtils.logCrashlytics(TAG, "deferDelivery error", "Unexpected error");
                    }
                    data.setValue(success);
                }, error -> {
                    // Errors are logged without a toast, unlike a false result.
                    LogUtils.logCrashlytics(TAG, "deferDelivery error", error.getMessage());
                    data.setValue(false);
                });
        _compositeDisposable.add(disposable);

        return data;
    }

    public LiveData<Boolean> cancelDelivery(@Nullable SlipInfo nextDelivery) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();

        if (nextDelivery == null) {
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            data.setValue(false);
            return data;
        }

        // Same flow as deferDelivery, but the notification uses code 3 and the slip is marked
        // CANCELED instead of deferred.
        Disposable disposable = getCurrentPosition()
                .flatMap(position -> _deliveryRepository.sendNotificationForStore(position, nextDelivery.getSlip().getIdTMS(), 3)
                        .flatMap(isSent -> {
                            if (isSent != null && isSent) {
                                // The slip state changes only when the store accepted the
                                // notification, and the slip is then saved.
                                nextDelivery.getSlip().setStoreState(Slip.CANCELED);
                                return _informationRepository.saveSlipCompletable(nextDelivery.getSlip())
                                        .andThen(confirmNextSlip(position));
                            }
                            return Single.just(false);
                        }))
                .subscribe(success -> {
                    if (success == null || !success) {
                        LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                        LogUtils.logCrashlytics(TAG, "cancelDelivery error", "Unexpected error");
                    }
                    data.setValue(success);
                }, error -> {
                    LogUtils.logCrashlytics(TAG, "cancelDelivery error", error.getMessage());
                    data.setValue(false);
                });
        _compositeDisposable.add(disposable);

        return data;
    }

    public LiveData<Boolean> changeNextDelivery(List<SlipInfo> slipsInfo, @Nullable SlipInfo nextDelivery) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();

        if (nextDelivery == null) {
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            data.setValue(false);
            return data;
        }

        // compose receives the position Single itself, so the reordering below runs once while the
        // chain is being built, not when a position arrives.
        Disposable disposable = getCurrentPosition()
                .compose(position -> {
                    // indexOf relies on SlipInfo equality. A slip missing from the list fails the
                    // chain, and a slip that is already first succeeds with no notification.
                    int nextIndex = slipsInfo.indexOf(nextDelivery);
                    if (nextIndex == -1)
                        return Single.error(new IllegalStateException("The selected next slip is not in the slips list"));
                    if (nextIndex == 0)
                        return Single.just(true);

                    // Worked example: with positions 5, 6, 7, 8 and the chosen slip at index 2,
                    // newPosition is 5. The chosen slip takes 5, the first slip is deferred with
                    // 6, and the loop moves the slip at index 1 from 6 to 7. The slip at index 3
                    // stays at 8.
                    Slip firstSlip = slipsInfo.get(0).getSlip();
                    int newPosition = firstSlip.getDeliveryRoundPosition();
                    nextDelivery.getSlip().setDeliveryRoundPosition(newPosition);
                    firstSlip.defer(newPosition + 1);

                    // Holds the chosen slip, the first slip and the nextIndex - 1 slips between
                    // them, which makes nextIndex + 1 in all.
                    List<Slip> slips = new ArrayList<>(nextIndex + 1); // +1 for firstSlip
                    slips.add(nextDelivery.getSlip());
                    slips.add(firstSlip);

                    // Only the slips between the first and the chosen one shift by one; slips
                    // after the chosen one keep their positions.
                    for (int i = 1; i < nextIndex; i++) {
                        Slip slip = slipsInfo.get(i).getSlip();
                        slip.setDeliveryRoundPosition(slip.getDeliveryRoundPosition() + 1);
                        slips.add(slip);
                    }
                    // The store is notified with code 2 for the old first slip, and all moved
                    // slips are saved in one call only after that succeeds.
                    return position.flatMap(wrappedPosition -> _deliveryRepository.sendNotificationForStore(wrappedPosition, firstSlip.getIdTMS(), 2)
                            .flatMap(notificationSent -> {
                                if (notificationSent != null && notificationSent) {
                                    return _informationRepository.saveSlipsCompletable(slips)
                                            .andThen(confirmNextSlip(wrappedPosition));
                                }
                                return Single.just(false);
                            }));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    if (success == null || !success) {
                        LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                        LogUtils.logCrashlytics(TAG, "changeNextDelivery error", "Unexpected error");
                    }
                    data.setValue(success);
                }, error -> {
                    LogUtils.logCrashlytics(TAG, "changeNextDelivery error", error.getMessage());
                    data.setValue(false);
                });
        _compositeDisposable.add(disposable);

        return data;
    }

    /**
     * A failed location lookup falls back to a default Position, so position errors never fail the
     * public methods.
     */
    private Single<Position> getCurrentPosition() {
        return _locationProvider.getLastLocation()
                .map(Position::new)
                .onErrorReturn(e -> new Position());
    }

    /**
     * Notifies the store with code 1 for the first slip that getNextDelivery emits; if it emits
     * none, the result is true.
     */
    private Single<Boolean> confirmNextSlip(Position position) {
        return _informationRepository.getNextDelivery()
                .firstElement()
                .flatMapSingleElement(nextDelivery -> _deliveryRepository.sendNotificationForStore(position, nextDelivery.getSlip().getIdTMS(), 1))
                .switchIfEmpty(Single.just(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
