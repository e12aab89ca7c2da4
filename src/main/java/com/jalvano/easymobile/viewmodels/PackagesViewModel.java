/*
 * Shows one slip and records issues on its packages or on the slip itself. getSlipInfo keeps one
 * live subscription to a slip, replaced only when a different id is requested, and publishes each
 * emission to a LiveData. Pending delivery slips are also registered with the state manager.
 * setIssueForCurrentSlip works on the last slip value published, so getSlipInfo must have run
 * before it. It sets the new store state, asks the delivery repository to step the delivery and
 * saves the slip, and rolls the state back if any stage fails.
 */
package com.jalvano.easymobile.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.managers.SlipDeliveryStateManager;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class PackagesViewModel
{
    private static final String TAG = "PackagesViewModel";

    protected DeliveryRepository _deliveryRepository;

    /**
     * True when the observed slip is a delivery slip.
     */
    private boolean _isDelivery;

    /**
     * Replaced by a fresh LiveData each time a new slip id is requested; null until the first
     * getSlipInfo call with a non-zero id.
     */
    private MutableLiveData<SlipInfo> _slipInfo;
    /**
     * Starts at 0, so a request for id 0 before any other id skips the branch below and returns
     * the still-null _slipInfo.
     */
    private int _slipId;

    private InformationRepository _informationRepository;
    private CompositeDisposable _compositeDisposable = new CompositeDisposable();
    /**
     * Only the current slip's subscription; earlier ones are disposed when the id changes but stay
     * in the composite.
     */
    private Disposable _currentSlipInfoDisposable;

    private SlipDeliveryStateManager _slipDeliveryStateManager;

    /**
     * Main constructor
     */
    @Inject
    public PackagesViewModel(InformationRepository informationRepository,
                            DeliveryRepository deliveryRepository, SlipDeliveryStateManager slipDeliveryStateManager)
    {
        _informationRepository = informationRepository;
        _deliveryRepository = deliveryRepository;
        _slipDeliveryStateManager = slipDeliveryStateManager;
    }

    /**
     * @param slipIdTMS Slip id
     * @param isDelivery True if it's a delivery slip
     */
    public LiveData<SlipInfo> getSlipInfo(int slipIdTMS, boolean isDelivery)
    {
        // A repeat request for the same id returns the existing LiveData and ignores a changed
        // flag: getSlipInfo(12, true) then getSlipInfo(12, false) keeps _isDelivery true.
        if (slipIdTMS != _slipId)
        {
            _slipId = slipIdTMS;
            _isDelivery = isDelivery;

            _slipInfo = new MutableLiveData();

            if (_currentSlipInfoDisposable != null)
            {
                _currentSlipInfoDisposable.dispose();
            }

            _currentSlipInfoDisposable = _informationRepository.getSlipInfoWithId(slipIdTMS).subscribe(
                    slipInfo ->
                    {
                        // Only a pending delivery slip is handed to the state manager; null
                        // emissions still reach the LiveData as null.
                        if(_isDelivery && slipInfo != null && slipInfo.getSlip().isPending())
                        {
                            _slipDeliveryStateManager.setObservedSlipId(slipIdTMS);
                        }

                        _slipInfo.setValue(slipInfo);
                    },
                    throwable -> LogUtils.logCrashlytics(TAG, "getSlipInfoWithId exception", throwable.getMessage())
            );

            _compositeDisposable.add(_currentSlipInfoDisposable);
        }

        return _slipInfo;
    }

    /**
     * Writes the same issue into every package, using the unloading state for a delivery and the
     * loading state otherwise, then saves the whole list in one repository call; an empty list
     * still reaches savePackages.
     */
    public void setIssueForPackages(List<Package> packages, int issueForPackages, boolean isDelivery)
    {
        // Issue 0 means no issue
        if (issueForPackages == 0) throw new IllegalArgumentException("The issue for setIssueForPackages is invalid. Received: " + issueForPackages);

        for (Package p : packages)
        {
            if (isDelivery)
                p.setUnloadingState(issueForPackages);
            else
                p.setLoadingState(issueForPackages);
        }

        _informationRepository.savePackages(packages);
    }

    /**
     * Returns a new LiveData with one value: false at once for an invalid issue or no current
     * slip, otherwise true or false when the asynchronous step finishes.
     */
    public LiveData<Boolean> setIssueForCurrentSlip(int issueForSlip)
    {
        MutableLiveData<Boolean> data = new MutableLiveData<>();

        // Only the store states 3 and 4 are valid slip issues
        if (issueForSlip != 3 && issueForSlip != 4)
        {
            LogUtils.logCrashlytics(TAG, "setIssueForCurrentSlip error", "The issue for setIssueForCurrentSlip is invalid. Received: " + issueForSlip);
            data.setValue(false);
            return data;
        }

        // _slipInfo is only created in getSlipInfo, so that method must have been called before
        // this one.
        SlipInfo slipInfo = _slipInfo.getValue();
        Slip slip = slipInfo != null ? slipInfo.getSlip() : null;

        if (slip == null)
        {
            LogUtils.logCrashlytics(TAG, "setIssueForCurrentSlip error", "No current slip");
            data.setValue(false);
            return data;
        }

        // The old state is kept so the error handler can restore it; the slip object is changed in
        // place before the repository step, so other holders of it see the new state meanwhile.
        int oldState = slip.getStoreState();
        slip.setStoreState(issueForSlip);

        Disposable disposable = _deliveryRepository.stepDelivery(slipInfo)
                .flatMapCompletable(delivered ->
                {
                    // Only an explicit true continues: a null or false result throws, which
                    // reaches the error handler and rolls back.
                    if (delivered != null && delivered)
                    {
                        // Set before the save; if the save then fails, the error handler sets it
                        // back to false.
                        _deliveryRepository.setConfirmNextSlipRequired(true);
                        return _informationRepository.saveSlipCompletable(slip);
                    }
                    throw new Exception("unexpectedError");
                })
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> data.setValue(true),
                        throwable ->
                        {
                            // Restores the previous store state and clears the confirmation flag
                            // for any failure, whether from stepping, an unexpected result or
                            // saving.
                            slip.setStoreState(oldState);
                            _deliveryRepository.setConfirmNextSlipRequired(false);
                            LogUtils.logCrashlytics(TAG, "setIssueForCurrentSlip error", throwable.getMessage());
                            data.setValue(false);
                        }
                );

        _compositeDisposable.add(disposable);

        return data;
    }

    //-------------------------------------------------- LIFE CYCLE MANAGEMENT --------------------------------------------------

    /**
     * Ends the slip's subscription. The repository's stream holds it, and through it this view
     * model, so finalize alone never runs: the screen calls this when it is destroyed.
     */
    public void stopObserving()
    {
        if (_currentSlipInfoDisposable != null)
        {
            _currentSlipInfoDisposable.dispose();
        }
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();

        // Disposes every subscription this instance added, including slip subscriptions already
        // replaced by newer ones.
        _compositeDisposable.dispose();
    }
}
