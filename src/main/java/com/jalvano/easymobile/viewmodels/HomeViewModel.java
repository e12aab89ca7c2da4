/*
 * Extends the delivery state logic for the home screen. It exposes whether serialized works are
 * pending and whether the tour can start while packages are loading. It also offers actions to
 * init, reset or inspect the round and, for night deliverers, to fetch unused slips. The
 * pending-works subscription joins the parent's _observations, so stopObserving ends it too;
 * one-shot requests go into _compositeDisposable.
 */
package com.jalvano.easymobile.viewmodels;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.entities.DeliveryDriver;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class HomeViewModel extends DeliveryStateViewModel {

    private static final String TAG = HomeViewModel.class.getSimpleName();

    private MutableLiveData<Boolean> _hasPendingWorks = new MutableLiveData<>();
    /**
     * Set only by onSlipsInfoChanged while loading is enabled and the round is in PACKAGE_LOADING.
     */
    private MutableLiveData<Boolean> _canStartTour = new MutableLiveData<>();

    private LoggedInUser _loggedUser;

    @Inject
    public HomeViewModel(DeliveryRepository deliveryRepository, InformationRepository informationRepository, SerializedWorkDao serializedWorkDao, LoggedInUser loggedInUser) {
        super(informationRepository, deliveryRepository);
        _loggedUser = loggedInUser;

        // Queried on the io scheduler and delivered on the main thread, where setValue requires
        // it.
        Disposable disposable = serializedWorkDao.hasPendingWorks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(_hasPendingWorks::setValue, e -> {
                    LogUtils.logCrashlytics(TAG, "hasPendingWorks exception", e.getMessage());
                });
        _observations.add(disposable);
    }

    public void initDeliveryRoundIfNeeded(int delivererId) {
        _deliveryRepository.initDeliveryRoundIfNeeded(delivererId);
    }

    public DeliveryRound getCurrentDeliveryRound() {
        return _deliveryRepository.getCurrentDeliveryRound();
    }

    public DeliveryDriver getDeliveryDriver() {
        return _loggedUser.getDeliveryDriver();
    }

    /**
     * With loading enabled and the state PACKAGE_LOADING, updates _canStartTour from
     * areAllPackagesProcessed(slipsInfo, false) and does not advance the round. Every other case
     * falls back to the parent, which checks for null slips and handles DELIVERY_ONGOING.
     */
    @Override
    protected void onSlipsInfoChanged(List<SlipInfo> slipsInfo) {
        DeliveryRound round = _deliveryRepository.getCurrentDeliveryRound();
        if (round == null) return;

        // with loading enabled, state 2 waits for every package to be processed
        if (round.isLoadingEnabled() && round.getState() == DeliveryRound.PACKAGE_LOADING) {
            boolean canStart = SlipInfo.areAllPackagesProcessed(slipsInfo, false);
            _canStartTour.setValue(canStart);
        } else {
            super.onSlipsInfoChanged(slipsInfo);
        }
    }

    public LiveData<Boolean> getCanStartTour() {
        return _canStartTour;
    }

    /**
     * Allowed only for night deliverers; any other driver gets IllegalStateException. A success
     * with data posts that data. Any other result shows its error message and posts false. A
     * thrown error posts false and shows a generic toast.
     */
    public LiveData<Boolean> fetchUnusedSlips() {
        if (getDeliveryDriver().getGlobalParameters().isNightDeliverer()) {
            MutableLiveData<Boolean> liveData = new MutableLiveData<>();
            Disposable disposable = _informationRepository.fetchUnusedSlips()
                    .subscribe(result -> {
                                if (result.isSuccess() && result.getData() != null) {
                                    liveData.setValue(result.getData());
                                } else {
                                    LogUtils.toast(result.getError().getMessage(), Toast.LENGTH_LONG);
                                    liveData.setValue(false);
                                }
                            },
                            e -> {
                                liveData.setValue(false);
                                LogUtils.logCrashlytics(TAG, "fetchUnusedSlips error", e.getMessage());
                                LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                            });
            _compositeDisposable.add(disposable);
            return liveData;
        } else {
            throw new IllegalStateException("fetchUnusedSlips called with regular driver");
        }
    }

    public void resetDeliveryRound() {
        // A failed clearData is retried once; the round is reset only after clearing completes, so
        // two failures leave the round untouched and show a toast.
        Disposable disposable = _informationRepository.clearData().retry(1)
                .subscribe(() -> {
                            _deliveryRepository.resetDeliveryRound();
                        },
                        e -> {
                            LogUtils.logCrashlytics(TAG, "resetDeliveryRound error", e.getMessage());
                            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                        });

        _compositeDisposable.add(disposable);
    }

    public boolean didJustEndDelivery() {
        return _deliveryRepository.didJustEndDelivery();
    }

    public LiveData<Boolean> getHasPendingWorks() {
        return _hasPendingWorks;
    }

    /**
     * Disposes the one-shot requests when the object is collected; _observations is not touched
     * here.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        _compositeDisposable.dispose();
    }
}
