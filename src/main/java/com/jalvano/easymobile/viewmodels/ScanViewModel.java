/*
 * Keeps the scan screen's state for slip and package scanning in either the loading or the
 * delivery phase of the current round. The constructor reads the round once to fix delivery mode
 * and starts watching all slips. setCurrentSlipId later replaces that watch with one of three
 * modes, and each mode feeds _scanComplete and, once getProgress has created it, _progress.
 * Scanned or typed barcodes go through barcodeEntry to repository lookups, whose results land in
 * the LiveData made by getLastSlipScanResult and getLastPackageScanResult, so those getters must
 * run before any result arrives. Subscriptions are kept in _observations and _compositeDisposable
 * so they can be disposed.
 */
package com.jalvano.easymobile.viewmodels;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.Constants;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.fragments.ScanFragment;
import com.jalvano.easymobile.location.LocationProvider;
import com.jalvano.easymobile.managers.SlipDeliveryStateManager;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.Position;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.models.viewdata.PackageScanResult;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ScanViewModel extends DeliveryStateViewModel {

    private static final String TAG = "ScanViewModel";

    /**
     * Sentinel ids for setCurrentSlipId: NO_SLIP watches every slip and UNSCHEDULED_STORE watches
     * packages without a slip; any other value is taken as a real slip id.
     */
    public static final int NO_SLIP = -1;
    public static final int UNSCHEDULED_STORE = -2;

    protected LocationProvider _locationProvider;
    /**
     * True only when the round's state is DELIVERY_ONGOING; it is fixed at construction and used
     * wherever a caller passes no flag of its own.
     */
    private boolean _isDelivery;
    /**
     * Stays NO_SLIP until setCurrentSlipId is called, so package scans first take the lookup
     * without a slip.
     */
    private int _currentSlipId = NO_SLIP;
    private SlipDeliveryStateManager _slipDeliveryStateManager;

    private ObservableField<Integer> _slipsCount = new ObservableField<>(0);
    /**
     * Replays the selected slip's latest SlipInfo so a package scan can take it with firstOrError;
     * it is null unless a real slip id is selected.
     */
    private Subject<SlipInfo> _currentSlipInfo;
    /**
     * Holds whichever slip watch is active, so setCurrentSlipId can stop it before starting the
     * next one.
     */
    private Disposable _currentSlipInfoDisposable;
    private MutableLiveData<Boolean> _scanComplete = new MutableLiveData<>();
    /**
     * Created only in the UNSCHEDULED_STORE branch of setCurrentSlipId; it is null until then, and
     * the unscheduled-store paths read it.
     */
    private ObservableField<Integer> _unscheduledStoreId;
    private List<Package> _unscheduledPackages;

    /**
     * Created lazily by getProgress; the slip watches skip progress updates while it is null.
     */
    private MutableLiveData<Integer> _progress;
    private MutableLiveData<Result<SlipInfo>> _lastSlipScanResult;
    private MutableLiveData<PackageScanResult> _lastPackageScanResult;

    @Inject
    public ScanViewModel(InformationRepository informationRepository,
                         DeliveryRepository deliveryRepository,
                         SlipDeliveryStateManager slipDeliveryStateManager,
                         LocationProvider locProvider) {
        super(informationRepository, deliveryRepository);

        _locationProvider = locProvider;
        _slipDeliveryStateManager = slipDeliveryStateManager;

        DeliveryRound deliveryRound = _deliveryRepository.getCurrentDeliveryRound();
        // A null round counts as loading, not delivery.
        _isDelivery = deliveryRound != null && deliveryRound.getState() == DeliveryRound.DELIVERY_ONGOING;

        boolean countOnly;
        // countOnly is true when there is no round or the state is at most SLIP_SCANNING; then
        // only the slip count is tracked. Past slip scanning, completion and progress are tracked
        // instead.
        if (deliveryRound != null && deliveryRound.getState() > DeliveryRound.SLIP_SCANNING) {
            countOnly = false;
        } else {
            countOnly = true;
        }

        observeSlips(countOnly);
    }

    public boolean canAddPackages(){
        // Outside delivery, packages can always be added; during delivery only once _scanComplete
        // is true. A null value (nothing emitted yet) counts as not complete.
        return !_isDelivery || (_scanComplete.getValue() != null && _scanComplete.getValue());
    }

    private void observeSlips(boolean countOnly) {
        // Watches the list of all slips. A null list resets the count in count-only mode and
        // otherwise leaves completion and progress as they were.
        _currentSlipInfoDisposable = _informationRepository.getSlipsInfo()
                .subscribe(slipInfos -> {
                    if(slipInfos == null) {
                        if (countOnly) {
                            _slipsCount.set(0);
                        }

                        return;
                    }

                    if (countOnly) {
                        _slipsCount.set(slipInfos.size());
                    } else {
                        // Completion and percent come from SlipInfo helpers over all slips,
                        // counting delivered or loaded packages according to _isDelivery.
                        boolean scanComplete = SlipInfo.areAllPackagesProcessed(slipInfos, _isDelivery);
                        _scanComplete.setValue(scanComplete);

                        if(_progress != null) {
                            _progress.setValue(SlipInfo.getProcessedPackagesPercent(slipInfos, _isDelivery));
                        }
                    }
                }, ex -> LogUtils.logCrashlytics(TAG, "getSlipsInfo exception",ex.getMessage()));

        // Also kept in _currentSlipInfoDisposable, so setCurrentSlipId can stop this watch before
        // it starts another.
        _observations.add(_currentSlipInfoDisposable);
    }

    public void setCurrentSlipId(int slipId){
        _currentSlipId = slipId;

        // Only one slip watch runs at a time; otherwise two streams would write _scanComplete.
        // Clearing _currentSlipInfo keeps an earlier slip's info out of later package scans.
        if (_currentSlipInfoDisposable != null) {
            _currentSlipInfoDisposable.dispose();
            _currentSlipInfo = null;
        }

        // Reset to false until the new watch emits, so canAddPackages stays false during delivery
        // in the meantime.
        _scanComplete.setValue(false);

        if (slipId == NO_SLIP) {
            // Here NO_SLIP always watches in full mode, unlike the constructor, which may only
            // count.
            observeSlips(false);
        } else if (slipId == UNSCHEDULED_STORE) {
            Pair<Integer, String> unscheduledStore = _deliveryRepository.getUnscheduledDeliveryStore();

            // Starts from the stored unscheduled store id, or null when none is stored.
            _unscheduledStoreId = new ObservableField<>(unscheduledStore != null ? unscheduledStore.first : null);
            _currentSlipInfoDisposable = _informationRepository.getPackagesWithoutSlip()
                    .subscribe(packages -> {
                        _unscheduledPackages = packages;
                        // For the unscheduled store, complete means at least one package without a
                        // slip exists; an empty list gives false.
                        _scanComplete.setValue(!packages.isEmpty());

                        // While no store is known, any package with server id 0 that is not
                        // unknown-TMS sets the id to -2, the same value as UNSCHEDULED_STORE,
                        // which barcodeEntry treats as "no store fixed yet".
                        if(_deliveryRepository.getUnscheduledDeliveryStore() == null && _unscheduledStoreId.get() == null){
                            for(Package p : packages){
                                if(p.getServerId() == 0 && !p.isUnknownTMS()){
                                    _unscheduledStoreId.set(-2);
                                }
                            }
                        }
                    }, ex -> LogUtils.logCrashlytics(TAG, "getPackagesWithoutSlip exception",ex.getMessage()));

            _observations.add(_currentSlipInfoDisposable);
        } else {
            // A fresh subject per slip makes firstOrError in barcodeEntry wait for this slip's
            // first SlipInfo rather than use an earlier slip's.
            _currentSlipInfo = BehaviorSubject.create();
            _currentSlipInfoDisposable = _informationRepository.getSlipInfoWithId(_currentSlipId)
                    .subscribe(slipInfo -> {
                        if(slipInfo == null) return;

                        _currentSlipInfo.onNext(slipInfo);

                        int unprocessedPackagesCount;

                        // Delivery counts packages not yet delivered; loading counts packages not
                        // yet loaded.
                        if(_isDelivery){
                            unprocessedPackagesCount = slipInfo.getNotDeliveredPackagesCount();
                        } else {
                            unprocessedPackagesCount = slipInfo.getNotLoadedPackagesCount();
                        }

                        _scanComplete.setValue(unprocessedPackagesCount == 0);

                        // The state manager is told the slip id only while a pending slip is being
                        // delivered.
                        if (_isDelivery && slipInfo.getSlip().isPending()) {
                            _slipDeliveryStateManager.setObservedSlipId(slipId);
                        }

                        // The non-zero check avoids a division by zero. Example: 10 packages with
                        // 3 unprocessed gives 7 / 10 * 100 = 70, and the int cast drops any
                        // fraction.
                        if(_progress != null && slipInfo.getPackagesCount() != 0){
                            int loadedPackages = slipInfo.getPackagesCount() - unprocessedPackagesCount;

                            //getting a 0-100 for the percentage
                            _progress.setValue((int)(((double)loadedPackages / (double)slipInfo.getPackagesCount()) * 100.0));
                        }
                    }, ex -> LogUtils.logCrashlytics(TAG, "getSlipInfoWithId exception",ex.getMessage()));

            _observations.add(_currentSlipInfoDisposable);
        }
    }

    public ObservableField<Integer> getSlipsCount() { return _slipsCount; }
    public ObservableField<Integer> getUnscheduledStoreId() { return _unscheduledStoreId; }
    /**
     * Returns 0 until the unscheduled watch has emitted a list.
     */
    public int getUnscheduledPackagesCount() {
        if(_unscheduledPackages != null){
            return _unscheduledPackages.size();
        }

        return 0;
    }

    public LiveData<Integer> getProgress() {
        if(_progress == null){
            _progress = new MutableLiveData<>();
        }

        // Every call resets the value to 0, so a new observer sees 0 until the active watch emits
        // again.
        _progress.setValue(0);

        return _progress;
    }

    /**
     * Must be called before a slip scan, because barcodeEntry binds _lastSlipScanResult::setValue
     * when it subscribes, and a method reference on a null receiver throws.
     */
    public LiveData<Result<SlipInfo>> getLastSlipScanResult() {
        if(_lastSlipScanResult == null)
            _lastSlipScanResult = new MutableLiveData<>();

        return _lastSlipScanResult;
    }
    /**
     * Must be called before package results arrive, because barcodeEntry and
     * addUnknownPackageToSlip write into this field.
     */
    public LiveData<PackageScanResult> getLastPackageScanResult() {
        if(_lastPackageScanResult == null)
            _lastPackageScanResult = new MutableLiveData<>();

        return _lastPackageScanResult;
    }

    /**
     * Returns null when nothing has been published yet or the latest result carries no data.
     */
    public Package getLastScannedPackage() {
        if(_lastPackageScanResult != null && _lastPackageScanResult.getValue() != null
                && _lastPackageScanResult.getValue().getData() != null)
            return _lastPackageScanResult.getValue().getData().getPackage();

        return null;
    }

    public LiveData<Boolean> getScanComplete() {
        return _scanComplete;
    }

    public void barcodeDetected(Barcode barcode, ScanFragment.Type subscriber, boolean isDelivery) {
        // Camera values are trimmed; the String overload passes its value on unchanged.
        barcodeDetected(barcode.getRawValue().trim(), subscriber, isDelivery);
    }

    public void barcodeDetected(String scannedBarcode, ScanFragment.Type subscriber, boolean isDelivery) {
        barcodeEntry(scannedBarcode, subscriber, isDelivery, false);
    }

    /**
     * Manual entry uses the round's own delivery flag and sets clickedOnUnableToRead, which
     * changes the package's state after a successful lookup.
     */
    public void manualBarcodeEntry(String scannedBarcode, ScanFragment.Type subscriber) {
        barcodeEntry(scannedBarcode, subscriber, _isDelivery, true);
    }

    private void barcodeEntry(String scannedBarcode, ScanFragment.Type subscriber, boolean isDelivery, boolean clickedOnUnableToRead){
        //we need to ignore some barcodes that are not Slips or Packages
        for (String ignoredBarcode : Constants.IGNORED_BARCODE_CONTAINS) {
            // Any barcode that contains one of the ignored substrings is dropped, and no result is
            // published.
            if (scannedBarcode.contains(ignoredBarcode)) return;
        }

        Disposable disposable = null;
        switch (subscriber) {
            case SLIP:
                // The slip lookup result goes straight into _lastSlipScanResult.
                disposable = _informationRepository.getSlipInformation(scannedBarcode)
                        .subscribe(_lastSlipScanResult::setValue);
                break;
            case PACKAGE:
                Single<PackageScanResult> packageInfoSingle;

                //if we're doing an unscheduled delivery, we need to have a few special steps
                if (isDelivery && _currentSlipId == UNSCHEDULED_STORE){
                    // For an unscheduled delivery, the lookup gets the current store id, which may
                    // be null or the -2 sentinel.
                    packageInfoSingle = _informationRepository.getPackageInformationForUnknownStore(scannedBarcode, _unscheduledStoreId.get())
                            .doOnSuccess(result -> {
                                if(result.isSuccess()){
                                    // A store found by the lookup is stored only while none is
                                    // fixed (null or -2), so later scans keep the first store. Any
                                    // successful scan still marks the scan as complete.
                                    if(_unscheduledStoreId.get() == null || _unscheduledStoreId.get() == UNSCHEDULED_STORE){
                                        if(result.getData().getStoreId() != null){
                                            _deliveryRepository.setUnscheduledDeliveryStore(result.getData().getStoreId(),
                                                    result.getData().getStoreName());

                                            _unscheduledStoreId.set(result.getData().getStoreId());
                                        }
                                    }

                                    _scanComplete.setValue(true);
                                }
                            });
                } else if(_currentSlipId == NO_SLIP){
                    // With no slip selected, the package is looked up by barcode alone.
                    packageInfoSingle = _informationRepository.getPackageInformation(scannedBarcode, isDelivery);
                } else {
                    // Inside a slip, the lookup waits for the subject's current SlipInfo, so the
                    // package is checked against that slip.
                    packageInfoSingle = _currentSlipInfo.firstOrError()
                            .flatMap(slipInfo -> _informationRepository.getPackageInformation(scannedBarcode, isDelivery, slipInfo.getSlip()));
                }

                disposable = packageInfoSingle.map(result -> {
                            // Only manual entries with successful data change the package.
                            // Delivery changes the unloading state and loading changes the loading
                            // state, and the package is saved before the result is published.
                            if(result.isSuccess() && result.getData() != null && clickedOnUnableToRead){
                                Package packageForProcessing = result.getData().getPackage();

                                // states 2 and 3 are kept; anything else is marked with state 1
                                if(isDelivery){
                                    if(packageForProcessing.getUnloadingState() != 2 &&
                                            packageForProcessing.getUnloadingState() != 3){
                                        packageForProcessing.setUnloadingState(1);
                                    }
                                } else {
                                    if(packageForProcessing.getLoadingState() != 2 &&
                                            packageForProcessing.getLoadingState() != 3){
                                        packageForProcessing.setLoadingState(1);
                                    }
                                }

                                _informationRepository.savePackage(packageForProcessing);
                            }

                            return result;
                        })
                        .subscribe(_lastPackageScanResult::setValue,
                                ex -> LogUtils.logCrashlytics(TAG, "barcodeEntry exception",ex.getMessage()));

                break;
        }

        // Kept in _compositeDisposable so finalize disposes it with the others.
        _compositeDisposable.add(disposable);
    }

    public void setPackageScanned(Package selectedPackage, boolean isDelivery) {
        // Sets only the flag for the current phase, then saves the package.
        if(isDelivery) selectedPackage.setScannedDelivery(true);
        else selectedPackage.setScannedLoading(true);

        _informationRepository.savePackage(selectedPackage);
    }

    public void setIssueForPackage(Package selectedPackage, int selectedIssue, boolean isDelivery) {
        // 0 is rejected. Any other value is written as the unloading state in delivery or the
        // loading state otherwise.
        if(selectedIssue == 0){
            throw new IllegalArgumentException("The issue for setIssueForPackage is invalid. Received: " + selectedIssue);
        }

        if(isDelivery) selectedPackage.setUnloadingState(selectedIssue);
        else selectedPackage.setLoadingState(selectedIssue);

        _informationRepository.savePackage(selectedPackage);
    }

    public void addUnknownPackageToCurrentSlip(String packageReference, boolean shouldMarkScanned) {
        addUnknownPackageToCurrentSlip(packageReference, false, shouldMarkScanned);
    }

    public void addUnknownPackageToCurrentSlip(String packageReference, boolean clickedOnUnableToRead, boolean shouldMarkScanned) {
        // Needs setCurrentSlipId to be called first.
        if(_currentSlipId == NO_SLIP)
            throw new IllegalStateException("addUnknownPackageToCurrentSlip called without setting slipId first");

        // The unscheduled sentinel maps to a null slip id, so the new package belongs to no slip.
        addUnknownPackageToSlip(packageReference, _currentSlipId != -2 ? _currentSlipId : null, clickedOnUnableToRead, shouldMarkScanned);
    }

    public void addUnknownPackageToSlip(String packageReference, int slipId, boolean shouldMarkScanned) {
        addUnknownPackageToSlip(packageReference, slipId, false, shouldMarkScanned);
    }

    @SuppressWarnings("ConstantConditions")
    public void addUnknownPackageToSlip(String packageReference, Integer slipId, boolean clickedOnUnableToRead, boolean shouldMarkScanned) {
        // The new package is created locally. An unable-to-read entry sets loading state 1;
        // otherwise it is flagged as scanned for loading, whatever the phase.
        Package newPackage = new Package(packageReference, slipId, shouldMarkScanned);

        if(clickedOnUnableToRead){
            newPackage.setLoadingState(1);
        } else {
            newPackage.setScannedLoading(true);
        }

        // The save completes first, then the package is looked up again by reference, so the
        // published result has the same form as a scan result.
        Disposable disposable = _informationRepository.savePackageCompletable(newPackage)
                .andThen(_informationRepository.getPackageInformation(packageReference, _isDelivery))
                .subscribe(addPackageScanResult -> {
                    if(addPackageScanResult != null)
                        _lastPackageScanResult.setValue(addPackageScanResult);
                }, ex -> LogUtils.logCrashlytics(TAG, "addUnknownPackageToSlip exception",ex.getMessage()));

        _compositeDisposable.add(disposable);
    }

    public LiveData<Boolean> finishUnscheduledDelivery() {
        MutableLiveData<Boolean> ret = new MutableLiveData<>();

        // Returns false at once when there is nothing to deliver or a store id is already set;
        // only a batch with no resolved store goes on.
        if(getUnscheduledPackagesCount() == 0 || _unscheduledStoreId.get() != null){
            ret.setValue(false);

            return ret;
        }

        // The delivery time is taken before the location request starts.
        final Date deliveryDate = new Date();
        // The chain gets the last location, reports the finished delivery with the packages and
        // that position, and on a true response clears the packages without a slip and emits true.
        // Any other response throws, and the error handler turns that into false.
        Disposable disposable = _locationProvider.getLastLocation()
                .flatMap(lastLocation -> _deliveryRepository.unscheduledDeliveryFinished(
                        deliveryDate,
                        _unscheduledPackages,
                        null,
                        new Position(lastLocation)))
                .flatMap(response -> {
                    if(response != null && response) {
                        return _informationRepository.clearPackagesWithoutSlip()
                                .toSingleDefault(true);
                    }

                    throw new Exception("unexpected error");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret::setValue, ex -> {
                    LogUtils.logCrashlytics(TAG, "sendPodForUnscheduledDelivery error", ex.getMessage());
                    ret.setValue(false);
                });

        _compositeDisposable.add(disposable);

        // The returned LiveData gets exactly one value, either at once or when the chain ends.
        return ret;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        // Disposes every subscription collected in _compositeDisposable when this object is
        // finalized.
        _compositeDisposable.dispose();
    }
}
