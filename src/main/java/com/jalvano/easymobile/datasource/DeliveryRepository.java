/*
 * Keeps the driver's current delivery round in memory and in global preferences, moves it through
 * its states, and turns each round step into remote calls. Construction restores the saved round
 * for the logged-in or last logged driver and, while that round is still new, watches the local
 * slip count so the round advances once slips exist. The public step methods check the round state
 * inside a deferred Single and then queue the web-service call on the WorkScheduler, keyed by the
 * round's guid. Every state change goes through onDeliveryRoundUpdated, which saves the round,
 * ends it once it is FINISHED with no pending confirmation, and pushes it to subscribers of the
 * round subject. Subscriptions made here are collected in one CompositeDisposable.
 */
package com.jalvano.easymobile.datasource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdatra.log.LogUtils;
import com.valdatra.utils.PreferencesUtils;
import com.jalvano.easymobile.application.components.ApplicationComponent;
import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.datasource.local.dao.DeliveryRoundHistoryDao;
import com.jalvano.easymobile.datasource.remote.DeliveryDataSource;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.datasource.remote.services.DeliveryService;
import com.jalvano.easymobile.interfaces.Supplier;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.GlobalParameters;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.Position;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.entities.DeliveryDriver;
import com.jalvano.easymobile.models.entities.DeliveryRoundStepHistory;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.work.WorkScheduler;
import com.jalvano.easymobile.models.entities.Slip;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One injected instance is shared, so the round, the subject and the disposables are shared state
 * for every caller; several methods synchronize on this instance.
 */
@Singleton
public class DeliveryRepository {

    private static final String TAG = DeliveryRepository.class.getSimpleName();

    /**
     * Preferences key for the saved round object: read by loadOrCreateDeliveryRound, written by
     * onDeliveryRoundUpdated and removed by clearDeliveryRound.
     */
    private static final String DELIVERY_ROUND_KEY = "CurrentDeliveryRound";
    /**
     * Preferences key for the store of an unscheduled delivery, kept as a JSON (id, name) pair.
     */
    private static final String UNSCHEDULED_DELIVERY_STORE_KEY = "CurrentUnscheduledDeliveryStore";

    /**
     * In-memory round, replaced by getCurrentOrNewDeliveryRoundForDriver and resetDeliveryRound
     * and changed in place by the state methods. Step methods copy it into a local before
     * deferring, so a later replacement does not change which round an already built Single
     * checks.
     */
    @Nullable
    private DeliveryRound _currentDeliveryRound;
    /**
     * Reads the logged-in user at call time, so it can yield null after logout; callers check for
     * that.
     */
    @Nullable
    private Supplier<LoggedInUser> _loggedUserSupplier;
    /**
     * Fetches global parameters for a driver; apply may throw, and updateUserGlobalParameters
     * turns that into an error Single.
     */
    @Nullable
    private Function<DeliveryDriver, Single<GlobalParameters>> _globalParamsProvider;
    @NonNull
    private final CompositeDisposable _compositeDisposable = new CompositeDisposable();
    @NonNull
    private final DeliveryDataSource _dataSource;
    /**
     * Database stream of the local slip count; only observeSlipsIfNeeded subscribes to it.
     */
    @NonNull
    private final Flowable<Integer> _slipCountFlowable;
    @NonNull
    private final DeliveryRoundHistoryDao _historyDao;
    @NonNull
    private final WorkScheduler _workScheduler;
    /**
     * Replays the latest round to each new subscriber; getDeliveryRoundObservable creates it
     * lazily and creates it again after it has completed.
     */
    @Nullable
    private BehaviorSubject<DeliveryRound> _roundEmitter;

    /**
     * Set by endDeliveryRound and cleared only when initDeliveryRoundIfNeeded initializes a new
     * round.
     */
    private boolean _didJustEndDelivery = false;

    @Inject
    public DeliveryRepository(
            @NonNull DeliveryDataSource dataSource, @NonNull DeliveryDriverRepository deliveryDriverRepository,
            @NonNull LoginRepository loginRepository, @NonNull EasyMobileDatabase database,
            @NonNull WorkScheduler workScheduler) {
        _dataSource = dataSource;
        // Falls back to the last logged user so a round can be restored without an active session;
        // the value is dereferenced next, so one of the two calls must return a user.
        LoggedInUser loggedInUser = loginRepository.getLoggedInUser();
        loggedInUser = loggedInUser != null ? loggedInUser : loginRepository.getLastLoggedUser();
        // Restores the saved round only when it belongs to this driver, otherwise starts and saves
        // a new one.
        _currentDeliveryRound = loadOrCreateDeliveryRound(loggedInUser.getDeliveryDriver());
        _slipCountFlowable = database.slipDao().getSlipCount();
        _historyDao = database.deliveryRoundHistoryDao();
        _workScheduler = workScheduler;
        // Kept as method references so the user and the parameters are fetched when needed, not at
        // construction.
        _loggedUserSupplier = loginRepository::getLoggedInUser;
        _globalParamsProvider = deliveryDriverRepository::getGlobalParameters;
        // Must come after the round and the slip-count stream are assigned, because it reads the
        // round state and subscribes to that stream.
        observeSlipsIfNeeded();
    }

    /**
     * Overwrites any saved store. For example, id 12 and name "North" are stored as
     * {"first":12,"second":"North"}.
     */
    public void setUnscheduledDeliveryStore(int storeId, String storeName) {
        PreferencesUtils.writeStringInGlobalPrefs(
                UNSCHEDULED_DELIVERY_STORE_KEY,
                new Gson().toJson(new Pair<>(storeId, storeName)));
    }

    @Nullable
    public Pair<Integer, String> getUnscheduledDeliveryStore() {
        String storeJson =
                PreferencesUtils.readStringFromGlobalPrefs(UNSCHEDULED_DELIVERY_STORE_KEY, null);
        // Nothing saved yet, or already reset, gives null.
        if (storeJson == null) {
            return null;
        }

        // The anonymous TypeToken keeps the generic arguments, so Gson rebuilds the id as an
        // Integer rather than a Double.
        Type type = new TypeToken<Pair<Integer, String>>() {
        }.getType();
        return new Gson().fromJson(storeJson, type);
    }

    /**
     * Called when a new round starts and after an unscheduled delivery has been queued.
     */
    public void resetUnscheduledDeliveryStore() {
        PreferencesUtils.removeFromGlobalPrefs(UNSCHEDULED_DELIVERY_STORE_KEY);
    }

    /**
     * Fetches fresh parameters for the logged user and writes them back into that user on success.
     * No user, or a provider that throws, gives an error Single instead of an exception.
     */
    private Single<GlobalParameters> updateUserGlobalParameters() {
        LoggedInUser loggedInUser = _loggedUserSupplier.get();
        if (loggedInUser == null) {
            return Single.error(new IllegalStateException(
                    "updateUserGlobalParameters Called without a logged user"));
        }

        try {
            return _globalParamsProvider
                    .apply(loggedInUser.getDeliveryDriver())
                    .doOnSuccess(loggedInUser::updateGlobalParameters);
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /**
     * Replaces the round only when none is loaded or it belongs to another driver. Example: the
     * round's driver id is 7 and the argument's id is 9, so a round for driver 9 is loaded or
     * created, saved and published; with id 7 the existing round is returned unchanged.
     */
    public synchronized DeliveryRound getCurrentOrNewDeliveryRoundForDriver(
            DeliveryDriver deliveryDriver) {
        if (_currentDeliveryRound == null
                || _currentDeliveryRound.getDeliveryDriverId() != deliveryDriver.getId()) {
            _currentDeliveryRound = loadOrCreateDeliveryRound(deliveryDriver);
            onDeliveryRoundUpdated();
        }
        return _currentDeliveryRound;
    }

    /**
     * Synchronized so readers see the round consistently with the synchronized writers.
     */
    public synchronized DeliveryRound getCurrentDeliveryRound() {
        return _currentDeliveryRound;
    }

    /**
     * Moves the round to its next state, then saves and publishes it through
     * onDeliveryRoundUpdated, which may also end the round.
     */
    public synchronized void nextDeliveryState() {
        _currentDeliveryRound.nextState();
        onDeliveryRoundUpdated();
    }

    /**
     * On the first call or after completion, creates the subject and seeds it with the current
     * round, so each subscriber gets the latest value at once. Errors are logged and values are
     * delivered on the main thread.
     */
    public Observable<DeliveryRound> getDeliveryRoundObservable() {
        if (_roundEmitter == null || _roundEmitter.hasComplete()) {
            _roundEmitter = BehaviorSubject.create();
            _roundEmitter.onNext(getCurrentDeliveryRound());
        }

        return _roundEmitter.doOnError(throwable -> {
            LogUtils.logCrashlytics(TAG, "roundEmitter onError", throwable.getMessage());
        }).observeOn(AndroidSchedulers.mainThread());
    }

    public boolean didJustEndDelivery() {
        return _didJustEndDelivery;
    }

    /**
     * Saves first, so a restart restores the newest state, then ends the round if needed, then
     * notifies subscribers.
     */
    private void onDeliveryRoundUpdated() {
        PreferencesUtils.writeObjectInGlobalPrefs(DELIVERY_ROUND_KEY, _currentDeliveryRound);

        // Example: state FINISHED with a next-slip confirmation still required does not end the
        // round. When confirmNextDelivery clears the flag through
        // setConfirmNextSlipRequired(false), this hook runs again and the round is ended.
        if (_currentDeliveryRound != null
                && (_currentDeliveryRound.getState() == DeliveryRound.FINISHED
                && !_currentDeliveryRound.isConfirmNextSlipRequired())) {
            endDeliveryRound(_currentDeliveryRound);
        }

        if (_roundEmitter != null) {
            _roundEmitter.onNext(getCurrentDeliveryRound());
        }
    }

    /**
     * A missing saved round, or one owned by another driver, is replaced by a new round for this
     * driver, which is saved at once so the preferences match memory.
     */
    private DeliveryRound loadOrCreateDeliveryRound(DeliveryDriver deliveryDriver) {
        DeliveryRound deliveryRound =
                PreferencesUtils.readObjectFromGlobalPrefs(
                        DELIVERY_ROUND_KEY, DeliveryRound.class, null);
        if (deliveryRound == null || deliveryRound.getDeliveryDriverId() != deliveryDriver.getId()) {
            deliveryRound = new DeliveryRound(deliveryDriver);
            PreferencesUtils.writeObjectInGlobalPrefs(DELIVERY_ROUND_KEY, deliveryRound);
        }
        return deliveryRound;
    }

    /**
     * Forces FINISHED and deletes the saved round but keeps the object in memory, so subscribers
     * receive it as FINISHED. onDeliveryRoundUpdated is not called, so no end call is queued here.
     */
    public void clearDeliveryRound() {
        _currentDeliveryRound.forceState(DeliveryRound.FINISHED);
        PreferencesUtils.removeFromGlobalPrefs(DELIVERY_ROUND_KEY);

        if (_roundEmitter != null) {
            _roundEmitter.onNext(getCurrentDeliveryRound());
        }
    }

    /**
     * Only a round in state NEW watches the slip count. When slips appear it refreshes the global
     * parameters if the user needs it, copies the loading flag, advances the state and disposes
     * itself, so this happens at most once per subscription.
     */
    private void observeSlipsIfNeeded() {
        if (getCurrentDeliveryRound().getState() != DeliveryRound.NEW) {
            return;
        }

        DisposableSubscriber<Integer> disposable =
                _slipCountFlowable
                        .subscribeOn(Schedulers.computation())
                        .subscribeWith(
                                new DisposableSubscriber<Integer>() {
                                    @Override
                                    public void onNext(Integer slipsCount) {
                                        // Locks the repository so the check, the parameter copy
                                        // and the state advance do not interleave with the other
                                        // synchronized methods.
                                        synchronized (DeliveryRepository.this) {
                                            // Example: a count of 0 does nothing and the
                                            // subscription stays active; a count of 3 with the
                                            // matching state goes on to the refresh and the state
                                            // change.
                                            if (slipsCount > 0
                                                    && getCurrentDeliveryRound().getState()
                                                    == 0) {
                                                // Refreshes the global parameters synchronously
                                                // before moving to the next state
                                                if (_currentDeliveryRound != null
                                                        && _loggedUserSupplier != null
                                                        && _globalParamsProvider != null) {
                                                    LoggedInUser loggedInUser =
                                                            _loggedUserSupplier.get();
                                                    if (loggedInUser != null
                                                            && loggedInUser.globalParamNeedUpdate()) {
                                                        try {
                                                            // blockingGet waits for the network on the emitting
                                                            // thread. A failure is caught and logged, and the
                                                            // round still advances below without updated
                                                            // parameters.
                                                            GlobalParameters globalParameters =
                                                                    updateUserGlobalParameters()
                                                                            .blockingGet();
                                                            // Copies displayScanLoadingEnabled into the round
                                                            // only when it differs, then saves and publishes.
                                                            // This flag later decides whether startLoading is
                                                            // allowed and whether startDelivery may skip package
                                                            // loading.
                                                            if (_currentDeliveryRound
                                                                    .isLoadingEnabled()
                                                                    != globalParameters
                                                                    .displayScanLoadingEnabled()) {
                                                                _currentDeliveryRound
                                                                        .setIsLoadingEnabled(
                                                                                globalParameters
                                                                                        .displayScanLoadingEnabled());
                                                                onDeliveryRoundUpdated();
                                                            }
                                                        } catch (Exception e) {
                                                            LogUtils.logCrashlytics(
                                                                    TAG,
                                                                    "observeSlipsIfNeeded beforeStartSlipScanning"
                                                                            + " exception",
                                                                    e.getMessage());
                                                        }
                                                    }
                                                }
                                                // Disposing here stops later count changes from
                                                // advancing the state a second time.
                                                nextDeliveryState();
                                                dispose();
                                            }
                                        }
                                    }

                                    // An error or completion ends the observation without effect
                                    // on the round.
                                    @Override
                                    public void onError(Throwable t) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });

        // Held in the composite so finalize can dispose it.
        _compositeDisposable.add(disposable);
    }

    public void resetDeliveryRound() {
        // With no logged user nothing happens. Otherwise the parameters are refreshed first, and
        // only on success are the store cleared, a new round created, the slip watcher started and
        // the round saved and published; on failure the old round is kept and the error is logged.
        LoggedInUser loggedInUser = _loggedUserSupplier.get();
        if (loggedInUser != null) {
            Disposable disposable =
                    updateUserGlobalParameters()
                            .ignoreElement()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                synchronized (DeliveryRepository.this) {
                                    resetUnscheduledDeliveryStore();
                                    _currentDeliveryRound =
                                            new DeliveryRound(loggedInUser.getDeliveryDriver());
                                    // Must follow the assignment, because it checks that the new
                                    // round is in state NEW.
                                    observeSlipsIfNeeded();
                                    onDeliveryRoundUpdated();
                                }
                            }, throwable -> {
                                LogUtils.logCrashlytics(
                                        TAG,
                                        "resetDeliveryRound updateUserGlobalParameters error",
                                        throwable.getMessage());
                            });

            _compositeDisposable.add(disposable);
        }
    }

    /**
     * Allowed only with loading enabled and the round in SLIP_SCANNING; otherwise the Single fails
     * with IllegalStateException. The state advances before the work is queued, and the Single
     * emits true once the work is enqueued, not when the server answers.
     */
    public Single<Boolean> startLoading() {
        DeliveryRound deliveryRound = _currentDeliveryRound;
        return Single
                .defer(() -> {
                    if (!deliveryRound.isLoadingEnabled()
                            || deliveryRound.getState() != DeliveryRound.SLIP_SCANNING) {
                        throw new IllegalStateException(
                                "startLoading called with wrong delivery state >"
                                        + deliveryRound.getState() + "<");
                    }

                    nextDeliveryState();
                    Date date = Calendar.getInstance().getTime();
                    String guid = deliveryRound.getGuid();
                    boolean isMandatory = DeliveryService.isMandatory(1);
                    // The lambda receives the ApplicationComponent when the queued work runs, and
                    // takes its data source from it at that time.
                    return _workScheduler
                            .enqueueWsWork(
                                    component -> component.deliveryDataSource()
                                            .startLoading(date, guid),
                                    guid,
                                    isMandatory)
                            .toSingleDefault(true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Throws when there is no round; a state other than NEW is only logged. The isInit check makes
     * repeated calls leave the round and the end flag unchanged.
     */
    public void initDeliveryRoundIfNeeded(int deliveryDriverId) {
        if (_currentDeliveryRound == null) {
            throw new IllegalStateException("initDeliveryRoundIfNeeed called with" +
                    " _currentDeliveryRound=null");
        }

        if (_currentDeliveryRound.getState() != DeliveryRound.NEW) {
            LogUtils.logCrashlytics(
                    TAG, "initDeliveryRoundIfNeeed error", "initDeliveryRoundIfNeeed " +
                            "called with wrong deliveryRound state >"
                            + _currentDeliveryRound.getState()

                            + "< isInit : " + _currentDeliveryRound.isInit());
        }

        if (!_currentDeliveryRound.isInit()) {
            _didJustEndDelivery = false;
            _currentDeliveryRound.init(deliveryDriverId);
            onDeliveryRoundUpdated();
        }
    }

    public Single<Result<Boolean>> startDelivery(List<SlipInfo> slips) {
        DeliveryRound deliveryRound = _currentDeliveryRound;
        return Single
                .defer(() -> {
                    // Example: PACKAGE_LOADING passes; SLIP_SCANNING with loading disabled passes,
                    // so loading is skipped; SLIP_SCANNING with loading enabled fails.
                    if (deliveryRound.getState() != DeliveryRound.PACKAGE_LOADING
                            && (deliveryRound.isLoadingEnabled()
                            || deliveryRound.getState() != DeliveryRound.SLIP_SCANNING)) {
                        throw new IllegalStateException(
                                "startDelivery called with wrong delivery state >"
                                        + deliveryRound.getState() + "<");
                    }
                    List<DeliveryRoundStepHistory> list =
                            DeliveryRoundStepHistory.createHistoryFromSlipsInfo(
                                    deliveryRound.getGuid(), slips);
                    // The step history is stored locally before the remote call; blockingAwait
                    // makes the insert finish first, on the io thread.
                    _historyDao.insertStepsHistory(list).blockingAwait();

                    String guid = deliveryRound.getGuid();
                    Date date = Calendar.getInstance().getTime();
                    // Called directly instead of queued, and the state advances only on a
                    // successful response; a failed response becomes a Result with the server's
                    // code and message.
                    return _dataSource
                            .startDelivery(date, deliveryRound, slips)
                            .map(response -> {
                                if (response.isSuccess()) {
                                    nextDeliveryState();
                                    return new Result<Boolean>(true);
                                } else {
                                    return new Result<Boolean>(
                                            response.getErrorCode(), response.getError());
                                }
                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Result<Boolean>> sendDriverPosition(@NonNull Position position, int slipId,
                                                      boolean onSite) {
        // Neither queued nor checked against the round state. Any error, thrown or from the call,
        // becomes a Result with code -1 and its message, so this Single does not fail on errors
        // from upstream.
        return _dataSource.sendDriverPosition(_currentDeliveryRound, position, slipId, onSite)
                .map(response -> {
                    if (response.hasError()) {
                        return new Result<Boolean>(response.getErrorCode(), response.getError());
                    }
                    return new Result<>(response.isSuccess());
                })
                .onErrorReturn(error -> new Result<>(-1, error.getMessage()));
    }

    /**
     * The state must be at least DELIVERY_ONGOING, compared as numbers, so later states pass too.
     * The Single emits true once the step is queued.
     */
    public Single<Boolean> stepDelivery(SlipInfo slip) {
        DeliveryRound currentDeliveryRound = _currentDeliveryRound;
        return Single.defer(() -> {
            if (currentDeliveryRound.getState() < DeliveryRound.DELIVERY_ONGOING) {
                throw new IllegalStateException("stepDelivery called with wrong delivery state >"
                        + currentDeliveryRound.getState() + "<");
            }

            String guid = currentDeliveryRound.getGuid();
            Date date = Calendar.getInstance().getTime();
            boolean isMandatory = DeliveryService.isMandatory(3);

            return _workScheduler
                    .enqueueWsWork(
                            component -> component.deliveryDataSource()
                                    .stepDelivery(
                                            date, currentDeliveryRound.getGuid(),
                                            slip), guid, isMandatory)
                    .toSingleDefault(true);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Besides the round state, the slip's store state must be Slip.DELIVERED, otherwise the Single
     * fails before anything is queued.
     */
    public Single<Boolean> slipDeliveryFinished(SlipInfo slipInfo) {
        DeliveryRound currentDeliveryRound = _currentDeliveryRound;
        return Single.defer(() -> {
            if (currentDeliveryRound.getState() < DeliveryRound.DELIVERY_ONGOING) {
                throw new IllegalStateException(
                        "deliveryFinished called with wrong delivery state >"
                                + currentDeliveryRound.getState() + "<");
            } else if (slipInfo.getSlip().getStoreState() != Slip.DELIVERED) {
                throw new IllegalStateException(
                        "deliveryFinished called with wrong slip state >"
                                + slipInfo.getSlip().getStoreState() + "<");
            }

            String guid = currentDeliveryRound.getGuid();
            Date date = Calendar.getInstance().getTime();
            boolean isMandatory = DeliveryService.isMandatory(4);
            return _workScheduler
                    .enqueueWsWork(
                            component -> component.deliveryDataSource()
                                    .slipDeliveryFinished(
                                            date, currentDeliveryRound.getGuid(),
                                            slipInfo), guid, isMandatory)
                    .toSingleDefault(true);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The check runs at subscription, on the subscriber's thread. Clearing the flag saves the
     * round and can end it if it is FINISHED, and after that a store notification is queued.
     */
    public Single<Boolean> confirmNextDelivery(Position deliveryDriverPosition, int nextIdTmsSlip) {
        DeliveryRound currentDeliveryRound = _currentDeliveryRound;
        return Single
                .fromCallable(() -> {
                    if (currentDeliveryRound == null) {
                        throw new IllegalStateException(
                                "confirmNextDelivery called with round=null ");
                    } else if (!currentDeliveryRound.isConfirmNextSlipRequired()) {
                        throw new IllegalStateException(
                                "confirmNextDelivery called with round invalid ");
                    }

                    // Modify DeliveryRound then send NotificationForStore
                    setConfirmNextSlipRequired(false);
                    return true;
                })
                .flatMap(reset -> {
                    if (reset) {
                        return sendNotificationForStore(deliveryDriverPosition,
                                nextIdTmsSlip,
                                1);
                    }
                    return Single.just(false);
                });
    }

    public Single<Boolean> unscheduledDeliveryFinished(
            Date deliveryDate, @NonNull List<com.jalvano.easymobile.models.entities.Package> packages,
            String signature, @NonNull Position position) {

        // An empty package list fails at once, before the state check or any queuing.
        if (packages.isEmpty()) {
            return Single.error(
                    new IllegalStateException(
                            "unscheduledDeliveryFinished called with an empty list of packages"));
        }

        // The store is read when this method is called, not at subscription; its id is null when
        // no store is saved.
        Pair<Integer, String> store = getUnscheduledDeliveryStore();
        Integer storeId = store != null ? store.first : null;
        DeliveryRound deliveryRound = _currentDeliveryRound;
        return Single
                .defer(() -> {
                    if (deliveryRound.getState() < DeliveryRound.DELIVERY_ONGOING) {
                        throw new IllegalStateException(
                                "deliveryFinished called with wrong delivery state >"
                                        + deliveryRound.getState() + "<");
                    }

                    String guid = deliveryRound.getGuid();
                    boolean isMandatory = DeliveryService.isMandatory(4);
                    return _workScheduler
                            .enqueueWsWork(
                                    component -> component.deliveryDataSource()
                                            .unscheduledDeliveryFinished(
                                                    deliveryRound.getGuid(),
                                                    deliveryDate, storeId, packages,
                                                    position, signature), guid, isMandatory)
                            .toSingleDefault(true);
                })
                .doOnSuccess(finished -> {
                    // The saved store is cleared only after the work has been queued.
                    if (finished) {
                        resetUnscheduledDeliveryStore();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Checks the state and queues the notification; the whole round object is passed to the data
     * source.
     */
    public Single<Boolean> sendNotificationForStore(Position position, int idTMSSlip, int type) {
        DeliveryRound currentDeliveryRound = _currentDeliveryRound;
        return Single
                .defer(() -> {
                    if (currentDeliveryRound.getState() < DeliveryRound.DELIVERY_ONGOING) {
                        throw new IllegalStateException(
                                "sendNotificationForStore called with wrong delivery state >"
                                        + currentDeliveryRound.getState() + "<");
                    }

                    String guid = currentDeliveryRound.getGuid();
                    boolean isMandatory =
                            DeliveryService.isMandatory(7);
                    return _workScheduler
                            .enqueueWsWork(
                                    component -> component.deliveryDataSource()
                                            .sendNotificationForStore(
                                                    currentDeliveryRound, position,
                                                    idTMSSlip, type), guid, isMandatory)
                            .toSingleDefault(true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Boolean> sendUnscheduledPod(
            Integer storeId, List<com.jalvano.easymobile.models.entities.Package> packages,
            String signatureUri, File pictureFile) {

        // Captures storeId, packages, signatureUri and pictureFile; since PodApiCall is
        // Serializable, these values are serialized with the queued work.
        return enqueueSendPod(
                ((component, date) -> {
                    return component.mediaDataSource().sendUnscheduledPOD(
                            date, storeId, packages, signatureUri, pictureFile.getPath());
                }),
                signatureUri,
                pictureFile);
    }

    public Single<Boolean> sendPod(SlipInfo slip, String signatureUri, File pictureFile) {
        // Captures the whole SlipInfo, since the TMS id is read only when the work runs.
        return enqueueSendPod(
                ((component, date) -> {
                    return component.mediaDataSource().sendPOD(
                            slip.getSlip().getIdTMS(), date, signatureUri,
                            pictureFile.getPath());
                }),
                signatureUri,
                pictureFile);
    }

    /**
     * The queued WsWork holds this call, and WsWork is stored serialized, so the call must be
     * Serializable as well.
     */
    private interface PodApiCall
            extends BiFunction<ApplicationComponent, Date, Single<Response<Void>>>, Serializable {
    }

    /**
     * Fails with FileNotFoundException when the picture is missing at subscription. The date is
     * taken at enqueue time and handed to the call when it runs, and the media work is keyed by
     * the round guid and the picture file name.
     */
    private Single<Boolean> enqueueSendPod(
            PodApiCall apiCallForApplicationComponent,
            String signatureUri,
            File pictureFile) {

        return Single
                .defer(() -> {
                    if (!pictureFile.exists()) {
                        throw new FileNotFoundException();
                    }

                    String guid = _currentDeliveryRound.getGuid();
                    Date date = Calendar.getInstance().getTime();

                    return _workScheduler
                            .enqueueMediaWsWork(
                                    component -> Single.defer(() -> apiCallForApplicationComponent
                                            .apply(component, date).doOnSuccess(
                                                    response -> {
                                                        // Only a successful response deletes the local
                                                        // picture; an exception while deleting is logged and
                                                        // does not fail the call.
                                                        if (response.isSuccess()) {
                                                            try {
                                                                File fileToDelete =
                                                                        new File(
                                                                                pictureFile.getPath());
                                                                fileToDelete.delete();
                                                            } catch (Exception e) {
                                                                LogUtils
                                                                        .logCrashlytics(TAG,
                                                                                "sendPod file delete exception",
                                                                                e.getMessage());
                                                            }
                                                        }
                                                    })),
                                    guid,
                                    pictureFile.getName())
                            .toSingleDefault(true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requires FINISHED and otherwise throws at once, not inside a Single. The end call is queued,
     * and after it ends, successfully or not, a non-fatal exception naming the guid is recorded in
     * Crashlytics. The flag is set right away, before queuing has completed.
     */
    public void endDeliveryRound(DeliveryRound deliveryRound) {
        if (deliveryRound.getState() != DeliveryRound.FINISHED) {
            throw new IllegalStateException("endDelivery called with wrong delivery state >"
                    + deliveryRound.getState() + "<");
        }

        String guid = deliveryRound.getGuid();
        Date date = Calendar.getInstance().getTime();
        boolean isMandatory = DeliveryService.isMandatory(8);
        
        Disposable disposable = _workScheduler
                .enqueueWsWork(
                        component -> component.deliveryDataSource()
                                .endDeliveryRound(date, deliveryRound)
                                .doAfterTerminate(() -> FirebaseCrashlytics.getInstance()
                                .recordException(
                                        new Exception("Delivery round finished : " + guid))),
                        guid,
                        isMandatory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    FirebaseCrashlytics
                            .getInstance()
                            .log("Successfully scheduled endDelivery call");
                }, error -> {
                    LogUtils.logCrashlytics(TAG, "endDelivery enqueueWsWork exception",
                            error.getMessage());
                });

        _compositeDisposable.add(disposable);

        _didJustEndDelivery = true;
    }

    /**
     * Does nothing without a round; otherwise saves, publishes and may end a FINISHED round.
     */
    public void setConfirmNextSlipRequired(boolean confirmationRequired) {
        if (_currentDeliveryRound != null) {
            _currentDeliveryRound.setConfirmNextSlipRequired(confirmationRequired);
            onDeliveryRoundUpdated();
        }
    }

    /**
     * Disposes every subscription held in the composite when the object is collected.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        _compositeDisposable.dispose();
    }
}
