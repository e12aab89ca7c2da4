/*
 * Connects a remote information service with local slip, package and store DAOs, and returns
 * RxJava streams that deliver on the Android main thread. A slip or package scan first checks
 * local storage. The server is asked only when nothing is found there, and its answer is
 * validated, written to the DAOs and read back. One BehaviorSubject mirrors the DAO's slip list
 * through a single shared subscription. The slip-fetching methods may drop that subscription
 * before writing and restart it afterwards. Subscriptions that this class starts itself are
 * gathered in one composite and disposed together.
 */
package com.jalvano.easymobile.datasource;

import android.util.Log;
import android.widget.Toast;

import com.valdatra.log.LogUtils;
import com.valdatra.utils.StringUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.local.dao.PackageDao;
import com.jalvano.easymobile.datasource.local.dao.SlipDao;
import com.jalvano.easymobile.datasource.local.dao.StoreDao;
import com.jalvano.easymobile.datasource.remote.InformationDataSource;
import com.jalvano.easymobile.datasource.remote.models.response.result.GetPackageInfoResult;
import com.jalvano.easymobile.datasource.remote.models.response.result.GetSlipInfoResult;
import com.jalvano.easymobile.managers.SlipsOrderingManager;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.viewdata.PackageInfo;
import com.jalvano.easymobile.models.viewdata.PackageScanResult;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.utils.WSUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Singleton scope gives one instance per component, so the slip-list subject and its subscription
 * are shared by every consumer in that component.
 */
@Singleton
public class InformationRepository {
    /**
     * Tag used for debug logs and crash-report messages.
     */
    private static final String TAG = InformationRepository.class.getSimpleName();

    private final InformationDataSource _dataSource;
    private final SlipDao _slipDao;
    private final PackageDao _packageDao;
    private final StoreDao _storeDao;
    private final SlipsOrderingManager _slipsOrderingManager;
    /**
     * Read at each call rather than at construction, so every request uses the delivery round
     * current at that moment.
     */
    private final Provider<DeliveryRound> _deliveryRoundProvider;
    /**
     * Replays the latest slip list to each new subscriber; its only source is the subscription
     * made in subscribeToSlipInfosIfNeeded.
     */
    private final Subject<List<SlipInfo>> _slipsInfo = BehaviorSubject.create();
    /**
     * Null until the first subscription; disposed while slips are rewritten and recreated
     * afterwards.
     */
    private Disposable _slipsInfoDisposable;
    /**
     * Holds the subscriptions started inside this class, including fire-and-forget saves, so they
     * can be disposed together in finalize.
     */
    private final CompositeDisposable _compositeDisposable = new CompositeDisposable();

    /**
     * Only stores the dependencies; the slip-list subscription starts lazily on first use.
     */
    @Inject
    public InformationRepository(InformationDataSource dataSource, SlipDao slipDao, PackageDao packageDao, StoreDao storeDao, Provider<DeliveryRound> deliveryRoundProvider, SlipsOrderingManager slipsOrderingManager) {
        this._dataSource = dataSource;
        this._slipDao = slipDao;
        this._packageDao = packageDao;
        this._storeDao = storeDao;
        this._deliveryRoundProvider = deliveryRoundProvider;
        this._slipsOrderingManager = slipsOrderingManager;
    }

    /**
     * Resolves a scanned slip reference. A locally stored slip yields a Result with code 0 and the
     * already-scanned message, and no server call is made. Otherwise the server result is stored
     * and the new SlipInfo is returned.
     */
    public Single<Result<SlipInfo>> getSlipInformation(String slipReference) {
        // Built here but subscribed only when the local lookup is empty; transport errors become
        // an error Result through WSUtils.onWsError.
        Single<Result<SlipInfo>> getSlipInformationRemote = this._dataSource.getSlipInformation(_deliveryRoundProvider.get(), slipReference)
                .flatMap(response -> {
                    // Success alone is not enough: a null result or null slip information falls
                    // through to the error Result built from the server's code and message.
                    if (response.isSuccess() && response.getResult() != null && response.getResult().getSlipInformation() != null) {
                        GetSlipInfoResult slipInfoResult = response.getResult();

                        // The live slip-list subscription is dropped during the insert;
                        // doOnSuccess or doOnError restarts it through
                        // subscribeToSlipInfosIfNeeded.
                        if (_slipsInfoDisposable != null) {
                            _slipsInfoDisposable.dispose();
                        }

                        // After the insert, the stored SlipInfo is read back by the slip id from
                        // the server and only its first emission is kept.
                        return this.insertSlipInformationResult(slipInfoResult)
                                .andThen(_slipDao.getSlipInfo(slipInfoResult.getSlipInformation().getId()).firstOrError())
                                .doOnSuccess(slipInfo -> {
                                    // Ordering starts only after the slip list has been emitted
                                    // twice, and orderSlips then reads the latest list. Building
                                    // this chain calls getSlipsInfo, which itself restarts the DAO
                                    // subscription.
                                    Completable orderSlipsCompletable = this.getSlipsInfo().take(2).ignoreElements().andThen(this.orderSlips());
                                    this.subscribeToSlipInfosIfNeeded();
                                    // Ordering runs detached from the returned Single; its
                                    // failures are only logged and do not change the scan result.
                                    Disposable disposable = orderSlipsCompletable.subscribe(
                                            () -> {},
                                            e -> LogUtils.logCrashlytics(TAG, "orderSlipsWithHistory error", e.getMessage())
                                    );
                                    this._compositeDisposable.add(disposable);
                                }).doOnError(e -> this.subscribeToSlipInfosIfNeeded())
                                .map(Result::new)
                                .onErrorReturn(Result::new);
                    }

                    // Unsuccessful or incomplete responses become an error Result carrying the
                    // server's code and message.
                    return Single.just(new Result<SlipInfo>(response.getErrorCode(), response.getError()));
                })
                .onErrorReturn(WSUtils::onWsError);

        // The local lookup, and the remote branch when the lookup is empty, run blocking on the
        // trampoline thread inside fromCallable. The whole scan therefore executes synchronously
        // on Schedulers.single(), one call at a time with other work on that scheduler.
        return Single.fromCallable(() -> this._slipDao.getSlipWithReference(slipReference)
                .observeOn(Schedulers.trampoline())
                .map(s -> new Result<SlipInfo>(0, StringUtils.getString(R.string.slip_already_scanned)))
                .switchIfEmpty(getSlipInformationRemote)
                .onErrorReturn(WSUtils::onWsError)
                .observeOn(Schedulers.trampoline())
                .blockingGet())
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Replaces all local packages and slips with the server's unused slips. The Result is true
     * when at least one slip was received. An empty list still clears local data and yields false.
     * A failed response returns its error without clearing anything.
     */
    public Single<Result<Boolean>> fetchUnusedSlips() {
        return this._dataSource.getUnusedSlips(this._deliveryRoundProvider.get())
                .flatMap(response -> {
                    if (response.isSuccess() && response.getResult() != null) {
                        List<GetSlipInfoResult> unusedSlips = response.getResult();

                        // The subscription is dropped only when there is something to insert;
                        // doFinally calls subscribeToSlipInfosIfNeeded in every case, which does
                        // nothing if the subscription is still live.
                        if (!unusedSlips.isEmpty() && this._slipsInfoDisposable != null) {
                            this._slipsInfoDisposable.dispose();
                        }

                        // Slips are inserted one at a time in list order. Each insert reads the
                        // slip count to set its position, so if that count is the number of stored
                        // slips, three slips get positions 1, 2 and 3 after the clear.
                        return clearData()
                                .observeOn(Schedulers.io())
                                .andThen(Observable.fromIterable(unusedSlips))
                                .concatMapCompletable(this::insertSlipInformationResult)
                                .toSingle(() -> new Result<Boolean>(!unusedSlips.isEmpty()))
                                .doFinally(this::subscribeToSlipInfosIfNeeded);
                    }

                    return Single.just(new Result<Boolean>(response.getErrorCode(), response.getError()));
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes one server result in dependency order: the time slot (reused or inserted), then the
     * store linked to it, then the slip appended at the end of the round, then its packages linked
     * to the slip. A failure at any step fails the Completable, and earlier writes are not undone
     * here.
     */
    private Completable insertSlipInformationResult(GetSlipInfoResult slipInfoResult) {
        // A time slot with the same start and end is reused. Otherwise a new one is inserted and
        // its returned id is used.
        return this._storeDao.getIdForTimeSlot(slipInfoResult.getStoreInformation().getStartTimeSlot(), slipInfoResult.getStoreInformation().getEndTimeSlot())
                .switchIfEmpty(this._storeDao.insertTimeSlot(slipInfoResult.getStoreInformation().getTimeSlot()))
                .flatMapCompletable(idTimeSlot -> {
                    Store store = slipInfoResult.getStoreInformation().getStore();
                    store.setTimeSlotId(idTimeSlot);

                    // Update-or-insert by store id, so repeated slips for the same store do not
                    // duplicate the store row.
                    return this._storeDao.doesStoreExist(store.getId())
                            .flatMapCompletable(exists -> {
                                if (exists) {
                                    return this._storeDao.updateStore(store);
                                } else {
                                    return this._storeDao.insertStore(store);
                                }
                            });
                })
                .andThen(this._slipDao.getSlipCount())
                .firstOrError()
                .flatMapCompletable(nbSlips -> {
                    // Appends the slip after the current ones; with 4 slips counted, it gets
                    // position 5.
                    slipInfoResult.getSlipInformation().setDeliveryRoundPosition(nbSlips + 1);
                    return this._slipDao.insertSlip(slipInfoResult.getSlipInformation());
                })
                .andThen(Completable.fromAction(() -> {
                    for (com.jalvano.easymobile.models.entities.Package pack : slipInfoResult.getPackages()) {
                        pack.setSlipId(slipInfoResult.getSlipInformation().getId());
                    }
                }))
                .andThen(_packageDao.insertPackages(slipInfoResult.getPackages()));
    }

    /**
     * Reads the current slip list once. With zero or one slip, the empty Maybe makes the
     * Completable finish without ordering or writing. Otherwise the ordering manager reorders the
     * slips, the DAO stores them, and a toast is shown on the main thread.
     */
    private Completable orderSlips() {
        return this.getSlipsInfo().firstOrError()
                .observeOn(Schedulers.computation())
                .flatMapMaybe(slipsInfo -> {
                    if (slipsInfo.size() < 2) {
                        return Maybe.empty();
                    }

                    return Maybe.just(slipsInfo);
                })
                .flatMap(this._slipsOrderingManager::orderSlipsWithHistory)
                .flatMapCompletable(orderedSlips -> this._slipDao.updateSlips(orderedSlips)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> LogUtils.toast(R.string.slips_ordered, Toast.LENGTH_SHORT)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Ensures the DAO subscription is alive before returning the subject, so a subscriber receives
     * the latest list at once if one exists.
     */
    public Observable<List<SlipInfo>> getSlipsInfo() {
        subscribeToSlipInfosIfNeeded();
        return this._slipsInfo.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Creates the subscription only when none exists or the previous one was disposed, so repeated
     * calls share one DAO query.
     */
    private void subscribeToSlipInfosIfNeeded() {
        if (_slipsInfoDisposable == null || _slipsInfoDisposable.isDisposed()) {
            _slipsInfoDisposable = _slipDao.getSlipsInfo()
                    .observeOn(Schedulers.io())
                    .subscribe(
                            this._slipsInfo::onNext,
                            e -> LogUtils.logCrashlytics(TAG, "getSlipsInfo exception", e.getMessage())
                    );
            this._compositeDisposable.add(_slipsInfoDisposable);
        }
    }

    /**
     * Each emitted SlipInfo has its packages sorted before delivery.
     */
    public Flowable<SlipInfo> getSlipInfoWithId(int idSlip) {
        return _slipDao.getSlipInfo(idSlip)
                .subscribeOn(Schedulers.io())
                .map(slipInfo -> {
                    slipInfo.sortPackages();
                    return slipInfo;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Completes empty when no slip references the store; getPackageInformation calls blockingGet
     * on it, which then yields null.
     */
    public Maybe<Integer> getSlipIdWithStoreId(int idStore) {
        return _slipDao.getSlipIdForStoreId(idStore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<SlipInfo> getNextDelivery() {
        return _slipDao.getNextDeliverySlipInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable saveSlipsCompletable(List<Slip> slips) {
        return _slipDao.insertSlips(slips)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fire-and-forget save; failures are only logged and the subscription is kept in the
     * composite.
     */
    public void saveSlips(List<Slip> slips) {
        Disposable disposable = this.saveSlipsCompletable(slips)
                .subscribe(
                        () -> Log.d(TAG, "Slips saved : " + slips),
                        e -> LogUtils.logCrashlytics(TAG, "saveSlips error", e.getMessage())
                );
        _compositeDisposable.add(disposable);
    }

    public Completable saveSlipCompletable(Slip slip) {
        return _slipDao.insertSlip(slip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void saveSlip(Slip slip) {
        Disposable disposable = this.saveSlipCompletable(slip)
                .subscribe(
                        () -> Log.d(TAG, "Slip saved : " + slip),
                        e -> LogUtils.logCrashlytics(TAG, "saveSlip error", e.getMessage())
                );
        _compositeDisposable.add(disposable);
    }

    /**
     * The slip's packages are deleted before the slip itself.
     */
    public Completable deleteSlipInfo(SlipInfo slipInfo) {
        return _packageDao.deletePackages(slipInfo.getPackages())
                .andThen(this._slipDao.deleteSlip(slipInfo.getSlip()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<PackageScanResult> getPackageInformation(String referencePackage, boolean isDelivery) {
        return this.getPackageInformation(referencePackage, isDelivery, null);
    }

    public Single<PackageScanResult> getPackageInformation(String referencePackage, boolean isDelivery, Slip slipRequired) {
        return this.getPackageInformation(referencePackage, isDelivery, slipRequired, null);
    }

    /**
     * Any call here switches to unscheduled-loading mode. A null store id becomes -1, which means
     * the package's store is not checked.
     */
    public Single<PackageScanResult> getPackageInformationForUnknownStore(String referencePackage, Integer idStore) {
        return this.getPackageInformation(referencePackage, true, null, idStore != null ? idStore : -1);
    }

    /**
     * Looks the package up locally first and checks it against the required slip or unscheduled
     * mode. If it is not stored, the remote branch runs. Any error becomes a PackageScanResult
     * carrying the reference instead of failing the Single.
     */
    private Single<PackageScanResult> getPackageInformation(String referencePackage, boolean isDelivery, Slip slipRequired, Integer idStore) {
        // True only when called from getPackageInformationForUnknownStore, which never passes
        // null.
        boolean isUnscheduledLoading = idStore != null;
        // A delivery scan without a required slip or unscheduled store is rejected without asking the server
        Single<PackageScanResult> getPackageInformationRemote = (!isDelivery || slipRequired != null || isUnscheduledLoading) ?
                this._dataSource.getPackageInformation(this._deliveryRoundProvider.get().getDeliveryDriverId(), referencePackage)
                        .map(wsResponse -> {
                            Result.Error error = null;
                            com.jalvano.easymobile.models.entities.Package pack = null;

                            if (wsResponse.isSuccess() && wsResponse.getResult() != null) {
                                GetPackageInfoResult packageResult = wsResponse.getResult();
                                Integer foundSlipId = null;

                                // With a required slip, the package's store must equal the slip's
                                // store; otherwise error 1.
                                if (slipRequired != null) {
                                    if (packageResult.getIdStore() == slipRequired.getStoreId()) {
                                        foundSlipId = slipRequired.getId();
                                    } else {
                                        error = new Result.Error(1, StringUtils.getString(R.string.wrong_package_slip));
                                    }
                                } else {
                                    // Without a required slip, the slip is found from the
                                    // package's store; null means no slip serves that store.
                                    foundSlipId = this.getSlipIdWithStoreId(packageResult.getIdStore()).blockingGet();

                                    // Unscheduled loading rejects packages whose store already has
                                    // a slip (error 1). With -1 any store is accepted; otherwise
                                    // the store must match (error 2, naming the package's store).
                                    // An accepted package gets no slip id.
                                    if (isUnscheduledLoading) {
                                        if (foundSlipId != null) {
                                            error = new Result.Error(1, StringUtils.getString(R.string.package_not_unscheduled));
                                        } else {
                                            if (idStore.intValue() != -1 && packageResult.getIdStore() != idStore.intValue()) {
                                                error = new Result.Error(2, StringUtils.getString(R.string.wrong_unscheduled_package_store, packageResult.getStoreName()));
                                            } else {
                                                pack = new com.jalvano.easymobile.models.entities.Package(referencePackage, packageResult.getIdPackage(), null, true);
                                                pack.setScannedLoading(true);
                                                pack.setScannedDelivery(isDelivery);
                                            }
                                        }
                                    }
                                }

                                // If a slip was found and nothing failed, the package is built
                                // linked to it. Without a slip, error 2 is set. In the accepted
                                // unscheduled case that error is also set, but the pack check
                                // below returns success before it is used.
                                if (foundSlipId != null && error == null) {
                                    pack = new com.jalvano.easymobile.models.entities.Package(referencePackage, packageResult.getIdPackage(), foundSlipId, true);
                                    pack.setScannedLoading(true);
                                    pack.setScannedDelivery(isDelivery);
                                } else if (error == null) {
                                    error = new Result.Error(2, StringUtils.getString(R.string.wrong_package_store));
                                }
                            } else if (wsResponse.getErrorCode() == 504) {
                                return new PackageScanResult(referencePackage, true);
                            }

                            // An error reported in the response overrides any error computed
                            // above.
                            if (wsResponse.hasError()) {
                                error = new Result.Error(wsResponse.getErrorCode(), wsResponse.getError());
                            }

                            // Completable.blockingGet returns the failure or null. On success, the
                            // full PackageInfo is read back from the DAO so the caller gets the
                            // stored view.
                            if (pack != null) {
                                Throwable errorInsert = this._packageDao.insertPackage(pack).blockingGet();

                                if (errorInsert == null) {
                                    PackageInfo packageInfo = this._packageDao.getPackageInfoWithReference(referencePackage).blockingGet();

                                    // Unscheduled packages have no slip, so the store id and name
                                    // are copied from the server response.
                                    if (isUnscheduledLoading) {
                                        packageInfo.setStoreId(wsResponse.getResult().getIdStore());
                                        packageInfo.setStoreName(wsResponse.getResult().getStoreName());
                                    }

                                    return new PackageScanResult(packageInfo);
                                } else {
                                    error = new Result.Error(errorInsert);
                                }
                            }

                            return new PackageScanResult(error, referencePackage);
                        }) :
                Single.fromCallable(() -> {
                    Result.Error error = new Result.Error(2, StringUtils.getString(R.string.wrong_package_store));

                    return new PackageScanResult(error, referencePackage);
                });

        // A stored package needs no server call, but it must belong to the required slip (a null
        // slip id counts as a mismatch). In unscheduled mode it must not belong to any slip.
        return this._packageDao.getPackageInfoWithReference(referencePackage)
                .map(p -> {
                    Result.Error error = null;

                    if (slipRequired != null && (p.getPackage().getSlipId() == null || p.getPackage().getSlipId().intValue() != slipRequired.getId())) {
                        error = new Result.Error(1, StringUtils.getString(R.string.wrong_package_slip));
                    } else if (isUnscheduledLoading && p.getPackage().getSlipId() != null) {
                        error = new Result.Error(1, StringUtils.getString(R.string.package_not_unscheduled));
                    }

                    if (error != null) {
                        return new PackageScanResult(error, referencePackage);
                    } else {
                        return new PackageScanResult(p);
                    }
                })
                .switchIfEmpty(getPackageInformationRemote)
                .onErrorReturn(e -> new PackageScanResult(WSUtils.onWsError(e).getError(), referencePackage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<List<com.jalvano.easymobile.models.entities.Package>> getUnprocessedPackages(int idSlip, boolean isDelivery) {
        return this._packageDao.getUnprocessedPackagesWithSlipId(idSlip, isDelivery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Includes packages accepted during unscheduled loading, which are stored with a null slip id.
     */
    public Flowable<List<com.jalvano.easymobile.models.entities.Package>> getPackagesWithoutSlip() {
        return this._packageDao.getPackagesWithoutSlip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable clearPackagesWithoutSlip() {
        return this._packageDao.deletePackagesWithoutSlip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void savePackages(List<com.jalvano.easymobile.models.entities.Package> packages) {
        Disposable disposable = this._packageDao.insertPackages(packages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> Log.d(TAG, "Packages saved : " + packages),
                        e -> LogUtils.logCrashlytics(TAG, "savePackages error", e.getMessage())
                );
        _compositeDisposable.add(disposable);
    }

    public void savePackage(com.jalvano.easymobile.models.entities.Package pack) {
        Disposable disposable = this.savePackageCompletable(pack)
                .subscribe(
                        () -> Log.d(TAG, "Package saved : " + pack),
                        e -> LogUtils.logCrashlytics(TAG, "savePackage error", e.getMessage())
                );
        _compositeDisposable.add(disposable);
    }

    public Completable savePackageCompletable(com.jalvano.easymobile.models.entities.Package pack) {
        return this._packageDao.insertPackage(pack)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable deletePackages(List<com.jalvano.easymobile.models.entities.Package> packages) {
        return this._packageDao.deletePackages(packages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Packages are deleted before slips; stores and time slots are left in place.
     */
    public Completable clearData() {
        return this._packageDao.deleteAll()
                .andThen(this._slipDao.deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Disposes every tracked subscription, but only if the instance is ever garbage collected;
     * this class has no other method that releases them.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (_compositeDisposable != null) {
            _compositeDisposable.dispose();
        }
    }
}
