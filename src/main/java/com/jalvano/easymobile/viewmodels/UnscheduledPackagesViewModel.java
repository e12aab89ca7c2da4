/*
 * Exposes packages that have no slip as LiveData and forwards delete, reset and store lookups to
 * the two repositories. The packages subscription is tracked twice. It sits in _disposable, so a
 * new request or stopObserving can end it. It also sits in _compositeDisposable with the one-shot
 * delete and clear calls, which are all released together in finalize.
 */
package com.jalvano.easymobile.viewmodels;

import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.models.entities.Package;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class UnscheduledPackagesViewModel {
    private final static String TAG = UnscheduledPackagesViewModel.class.getSimpleName();

    protected InformationRepository _informationRepository;
    protected DeliveryRepository _deliveryRepository;
    /**
     * One LiveData instance serves the object's whole life, and every getUnscheduledPackages call
     * returns it, so observers stay attached across re-subscriptions.
     */
    protected MutableLiveData<List<Package>> _unscheduledPackages = new MutableLiveData<>();
    protected Disposable _disposable;
    protected CompositeDisposable _compositeDisposable = new CompositeDisposable();

    @Inject
    public UnscheduledPackagesViewModel(InformationRepository informationRepository, DeliveryRepository deliveryRepository) {
        _informationRepository = informationRepository;
        _deliveryRepository = deliveryRepository;
    }

    public LiveData<List<Package>> getUnscheduledPackages() {
        // Disposing the earlier subscription first keeps at most one stream writing into
        // _unscheduledPackages. The disposed one stays in the composite, where disposing it again
        // does nothing.
        if (_disposable != null)
            _disposable.dispose();

        _disposable = _informationRepository.getPackagesWithoutSlip().subscribe(
                packages -> _unscheduledPackages.setValue(packages),
                throwable -> LogUtils.logCrashlytics(TAG, "getUnscheduledPackages exception", throwable.getMessage()));
        _compositeDisposable.add(_disposable);

        return _unscheduledPackages;
    }

    public void removePackages(List<Package> packs) {
        Disposable disposable = _informationRepository.deletePackages(packs)
                .subscribe(() -> Log.d(TAG, "Packages deleted : " + packs),
                        throwable -> LogUtils.logCrashlytics(TAG, "removePackage error", throwable.getMessage()));
        _compositeDisposable.add(disposable);
    }

    public void reset() {
        // Forgotten at once: the scan screen opened right after the reset reads the store.
        _deliveryRepository.resetUnscheduledDeliveryStore();
        // A failed clear only reaches the log, so callers get no signal that packages without a
        // slip remain.
        Disposable disposable = _informationRepository.clearPackagesWithoutSlip()
                .subscribe(() -> Log.d(TAG, "Packages without slip cleared"),
                        throwable -> LogUtils.logCrashlytics(TAG, "clearPackagesWithoutSlip error", throwable.getMessage()));

        _compositeDisposable.add(disposable);
    }

    public Pair<Integer, String> getUnscheduledStore() {
        return _deliveryRepository.getUnscheduledDeliveryStore();
    }

    /**
     * Ends the packages subscription. The repository's stream holds it, and through it this view
     * model, so finalize alone never runs: the dialog calls this when it is destroyed.
     */
    public void stopObserving() {
        if (_disposable != null)
            _disposable.dispose();
    }

    /**
     * Releases the other subscriptions, and runs only when the object is garbage collected.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Disposing the composite also ends the packages subscription if stopObserving was never
        // called.
        _compositeDisposable.dispose();
    }
}
