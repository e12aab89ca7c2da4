/*
 * Drives the delivery round's state machine for a screen. It watches the slip list and the current
 * round from the repositories, mirrors the round into a LiveData, and advances the round either
 * directly or through asynchronous loading and delivery-start flows. Stream subscriptions go into
 * _observations, which stopObserving disposes, while one-shot requests go into
 * _compositeDisposable. The slip observation starts in the constructor; the round observation
 * starts on the first getDeliveryRound call. A failed one-shot request posts false on the returned
 * LiveData, and a failed delivery start also keeps its error for consumeLastError.
 */
package com.jalvano.easymobile.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.location.LocationProvider;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.Position;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.models.entities.Slip;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class DeliveryStateViewModel {

    private static final String TAG = DeliveryStateViewModel.class.getSimpleName();

    protected DeliveryRepository _deliveryRepository;
    protected InformationRepository _informationRepository;
    /**
     * Holds the one-shot requests started by nextDeliveryState and notifyFirstSlipIsNext;
     * stopObserving leaves these running because it disposes only _observations.
     */
    protected CompositeDisposable _compositeDisposable = new CompositeDisposable();
    /**
     * The subscriptions to the repository's streams, which stopObserving ends.
     */
    protected CompositeDisposable _observations = new CompositeDisposable();

    /**
     * Error from the last failed startDelivery result, kept until consumeLastError reads and
     * clears it.
     */
    private Result.Error _lastError;
    /**
     * Stays null until the first getDeliveryRound call, and confirmTourFinished checks for that.
     */
    protected MutableLiveData<DeliveryRound> _deliveryRound;

    public DeliveryStateViewModel(InformationRepository informationRepository, DeliveryRepository deliveryRepository) {
        _informationRepository = informationRepository;
        _deliveryRepository = deliveryRepository;
        observeSlips();
    }


    private void observeSlips() {
        // An error is only logged, and by RxJava's rules the stream ends there, so later slip
        // changes are no longer received.
        Disposable disposable = _informationRepository.getSlipsInfo()
                .subscribe(this::onSlipsInfoChanged, e -> {
                    LogUtils.logCrashlytics(TAG, "getSlipsInfo exception", e.getMessage());
                });
        _observations.add(disposable);
    }

    /**
     * Advances the round only in DELIVERY_ONGOING and only when no slip is unprocessed; other
     * states are ignored. An empty list counts as all processed, so it advances too. Example:
     * slips [processed, unprocessed] make the loop break on the second one, and nothing advances.
     */
    protected void onSlipsInfoChanged(List<SlipInfo> slipsInfo) {
        if (slipsInfo == null) return;
        DeliveryRound round = _deliveryRepository.getCurrentDeliveryRound();
        if (round == null) return;

        // in state 3, go to next state once every slip is processed
        if (round.getState() == DeliveryRound.DELIVERY_ONGOING) {

            boolean allProcessed = true;
            for (SlipInfo slipInfo : slipsInfo) {
                if (!slipInfo.getSlip().isProcessed()) {
                    allProcessed = false;
                    break;
                }
            }

            if (allProcessed) {
                _deliveryRepository.nextDeliveryState();
            }
        }
    }

    /**
     * Creates the LiveData and subscribes to the round stream only on the first call; later calls
     * return the same instance without subscribing again.
     */
    public LiveData<DeliveryRound> getDeliveryRound() {
        if (_deliveryRound == null) {
            _deliveryRound = new MutableLiveData<>();
            observeDeliveryRound();
        }
        return _deliveryRound;
    }

    private void observeDeliveryRound() {
        Disposable disposable = _deliveryRepository.getDeliveryRoundObservable()
                .subscribe(this::onDeliveryRoundChanged, e -> {
                    LogUtils.logCrashlytics(TAG, "getDeliveryRoundObservable exception", e.getMessage());
                });
        _observations.add(disposable);
    }

    /**
     * Ends the subscriptions to the repository's streams. They hold this view model, so finalize
     * alone never runs: the screen calls this when it is destroyed.
     */
    public void stopObserving() {
        _observations.dispose();
    }

    /**
     * LiveData.setValue must run on the main thread, so the round stream has to deliver there;
     * _deliveryRound is non-null here because the subscription is made only after it is created.
     */
    protected void onDeliveryRoundChanged(DeliveryRound round) {
        _deliveryRound.setValue(round);
    }

    /**
     * Next state behaviour changes based of previous state
     * <h1>current state = 1 with loading enabled : starts loading</h1>
     * <h1>current state = 2, or 1 without loading : starts delivery</h1>
     * <h1>current state = everything else : goes to next state</h1>
     *
     * @return liveData that posts true if successfully changed state, false otherwise
     */
    public LiveData<Boolean> nextDeliveryState() {

        // A new LiveData is made for each call, so the caller observes the outcome of this one
        // transition only.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        DeliveryRound round = _deliveryRepository.getCurrentDeliveryRound();

        // on loading enabled, ask loading when in state 1
        if (round.getState() == DeliveryRound.SLIP_SCANNING && round.isLoadingEnabled()) {

            // The Boolean from startLoading is posted as is; an error is logged and posts false.
            Disposable disposable = _deliveryRepository.startLoading()
                    .subscribe(liveData::setValue, e -> {
                        LogUtils.logCrashlytics(TAG, "nextDeliveryState startLoading onError", e.getMessage());
                        liveData.setValue(false);
                    });

            _compositeDisposable.add(disposable);
        }

        // wanna start delivery, set all packages to unloading state at first
        else if (round.getState() == DeliveryRound.PACKAGE_LOADING || (!round.isLoadingEnabled() && round.getState() == DeliveryRound.SLIP_SCANNING)) {

            // Start-delivery flow: take the current slips once, reset each package's unloading
            // state from its loading state and save them, ask the repository to start delivery,
            // then on success notify the first store. firstOrError fails if the stream completes
            // empty, and that ends as false in the error handler.
            Disposable disposable = _informationRepository.getSlipsInfo()
                    .firstOrError()
                    .map(slipsInfo -> {
                        // Packages from all slips are gathered so they can be saved in a single
                        // savePackages call after each one has been reset.
                        List<com.jalvano.easymobile.models.entities.Package> packages = new ArrayList<>();
                        for (SlipInfo slipInfo : slipsInfo) {
                            List<com.jalvano.easymobile.models.entities.Package> toAdd = slipInfo.getPackages();
                            packages.addAll(toAdd);
                            for (com.jalvano.easymobile.models.entities.Package pack : toAdd) {
                                pack.initUnloadingStateWithLoadingState();
                            }
                        }
                        // Runs inside map, before startDelivery is subscribed, so the reset
                        // packages are saved before delivery starts.
                        _informationRepository.savePackages(packages);
                        return slipsInfo;
                    })
                    .flatMap(slipsInfo -> {
                        return _deliveryRepository.startDelivery(slipsInfo);
                    })
                    .flatMap(result -> {
                        // On success the store notification's Boolean becomes the result; on
                        // failure the error is kept for consumeLastError and false is posted.
                        if (result.isSuccess()) {
                            return notifyFirstSlipIsNext();
                        } else {
                            _lastError = result.getError();
                            return Single.just(false);
                        }
                    })
                    .subscribe(liveData::setValue, e -> {
                        LogUtils.logCrashlytics(TAG, "nextDeliveryState startDelivery onError", e.getMessage());
                        liveData.setValue(false);
                    });

            _compositeDisposable.add(disposable);
        }

        // other cases, no particular behaviour, just go to next state
        else {
            // The remaining states advance synchronously and post true at once, without a result
            // from the repository.
            _deliveryRepository.nextDeliveryState();
            liveData.setValue(true);
        }

        return liveData;
    }

    /**
     * Returns the stored error once; a second call returns null until another startDelivery
     * failure.
     */
    public Result.Error consumeLastError() {
        Result.Error error = _lastError;
        _lastError = null;
        return error;
    }

    /**
     * Reads the last location, using an empty Position if that fails, then takes the first next
     * delivery. If there is one, it sends a store notification for that slip and yields its
     * Boolean; if there is none, it yields true. Work runs on the io scheduler and results arrive
     * on the main thread, where the caller's setValue needs them.
     */
    private Single<Boolean> notifyFirstSlipIsNext() {
        return LocationProvider.getInstance().getLastLocation()
                .map(Position::new)
                .onErrorReturn(throwable -> new Position())
                .flatMap(position -> {
                    return _informationRepository.getNextDelivery()
                            .firstElement()
                            .flatMapSingleElement(slipInfo -> {
                                return _deliveryRepository.sendNotificationForStore(position, slipInfo.getSlip().getIdTMS(), 1)
                                        .doOnSubscribe(disposable -> {
                                            // Fired when the notification is subscribed; the last
                                            // argument is true only when the slip's store state is
                                            // Slip.ONGOING. Its outcome is only logged and does
                                            // not affect the returned Boolean.
                                            Disposable disp = _deliveryRepository.sendDriverPosition(position, slipInfo.getSlip().getIdTMS(), slipInfo.getSlip().getStoreState() == Slip.ONGOING)
                                                    .subscribe(
                                                            result -> {
                                                                // Only failed results that carry an error are
                                                                // logged.
                                                                if (!result.isSuccess() && result.hasError()) {
                                                                    FirebaseCrashlytics.getInstance().log("sendDriverPosition in notifyFirstSlipIsNext error : " + result.getError().getMessage());
                                                                }
                                                            },
                                                            e -> {
                                                                LogUtils.logCrashlytics(TAG, "sendDriverPosition in notifyFirstSlipIsNext exception", e.getMessage());
                                                            });
                                            _compositeDisposable.add(disp);
                                        });
                            }).switchIfEmpty(Single.just(true));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Clears the confirm-next-slip flag only when the round has been observed and its last value
     * is FINISHED; before any getDeliveryRound call it does nothing.
     */
    public void confirmTourFinished() {
        if (_deliveryRound != null && _deliveryRound.getValue() != null && _deliveryRound.getValue().getState() == DeliveryRound.FINISHED) {
            _deliveryRepository.setConfirmNextSlipRequired(false);
        }
    }
}
