/*
 * Tracks the full slip list and the next delivery from the information repository, and runs
 * next-delivery actions for the tour screen. Two subscriptions started in the constructor feed
 * `_slips` and `_nextDelivery`, and null emissions are skipped. The confirmation flag on the next
 * delivery comes from the current round at each emission and can later be cleared by
 * `onDeliveryRoundChanged`. `confirmDelivery` sends the location and slip id to the delivery
 * repository, and defer, cancel and change go to the shared manager.
 */
package com.jalvano.easymobile.viewmodels;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.location.LocationProvider;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.Position;
import com.jalvano.easymobile.models.viewdata.NextDelivery;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class TourViewModel extends DeliveryStateViewModel implements NextSlipManager {

    private static final String TAG = TourViewModel.class.getSimpleName();

    private MutableLiveData<List<SlipInfo>> _slips = new MutableLiveData<>();
    private MutableLiveData<NextDelivery> _nextDelivery = new MutableLiveData<>();
    private CompositeDisposable _compositeDisposable = new CompositeDisposable();
    private LocationProvider _locationProvider;
    private ConcreteNextSlipManager _nextSlipManager;

    @Inject
    public TourViewModel(InformationRepository informationRepository, DeliveryRepository deliveryRepository, LocationProvider locProvider, ConcreteNextSlipManager nextSlipManager) {
        super(informationRepository, deliveryRepository);
        _locationProvider = locProvider;
        _nextSlipManager = nextSlipManager;
        initSlips();
        initNextDelivery();
    }

    private void initSlips() {
        Disposable disposable = _informationRepository.getSlipsInfo().subscribe(
                slipsInfos -> {
                    if (slipsInfos != null) {
                        _slips.setValue(slipsInfos);
                    }
                }, throwable -> LogUtils.logCrashlytics(TAG, "getSlipsInfo exception", throwable.getMessage())
        );
        _compositeDisposable.add(disposable);
    }

    private void initNextDelivery() {
        Disposable disposable = _informationRepository.getNextDelivery().subscribe(
                slipInfo -> {
                    if (slipInfo != null) {
                        // Read from the current round when each value arrives; with no round
                        // loaded, no confirmation is required.
                        DeliveryRound currentRound = _deliveryRepository.getCurrentDeliveryRound();
                        boolean needsConfirm = currentRound != null && currentRound.isConfirmNextSlipRequired();
                        _nextDelivery.setValue(new NextDelivery(slipInfo, needsConfirm));
                    }
                }, throwable -> LogUtils.logCrashlytics(TAG, "getNextDelivery exception", throwable.getMessage())
        );
        _compositeDisposable.add(disposable);
    }

    @Override
    protected void onDeliveryRoundChanged(DeliveryRound currentDeliveryRound) {
        super.onDeliveryRoundChanged(currentDeliveryRound);
        // The flag is only ever cleared here, by mutating the current value in place, which does
        // not notify observers; a round that starts requiring confirmation is picked up at the
        // next `getNextDelivery` emission.
        if (currentDeliveryRound != null && _nextDelivery.getValue() != null && !currentDeliveryRound.isConfirmNextSlipRequired()) {
            _nextDelivery.getValue().setNeedsConfirm(currentDeliveryRound.isConfirmNextSlipRequired());
        }
    }

    public LiveData<List<SlipInfo>> getSlipsInfo() {
        return _slips;
    }

    public LiveData<NextDelivery> getNextDelivery() {
        return _nextDelivery;
    }

    public LiveData<Boolean> confirmDelivery() {
        MutableLiveData<Boolean> isFinished = new MutableLiveData<>();
        // With no next delivery, a toast is shown and false is returned at once, without calling
        // the repository.
        SlipInfo currentSlipInfo = (_nextDelivery.getValue() != null) ? _nextDelivery.getValue().getSlipInfo() : null;
        if(currentSlipInfo == null){
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            isFinished.setValue(false);
            return isFinished;
        }
        Disposable disposable = _locationProvider.getLastLocation()
                .map(Position::new)
                .onErrorReturn(throwable -> new Position())
                .flatMap(position -> _deliveryRepository.confirmNextDelivery(position, currentSlipInfo.getSlip().getIdTMS()))
                .subscribe(
                        finished -> {
                            // A null or false result is toasted and logged, and that same value is
                            // still posted.
                            if(finished == null || !finished){
                                LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                                LogUtils.logCrashlytics(TAG, "confirmDelivery error", "Unexpected error");
                            }
                            isFinished.setValue(finished);
                        },
                        throwable -> {
                            LogUtils.logCrashlytics(TAG, "confirmDelivery error", throwable.getMessage());
                            isFinished.setValue(false);
                        });
        _compositeDisposable.add(disposable);
        return isFinished;
    }

    @Override
    public LiveData<Boolean> deferDelivery(){
        if(_nextDelivery.getValue() == null || _slips.getValue() == null){
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            return new MutableLiveData<>(false);
        }
        // The next delivery's slip is deferred, not the first element of the list.
        int lastDeliveredPosition = SlipInfo.findLastDeliveryPosition(_slips.getValue(), true) + 1;
        return _nextSlipManager.deferDelivery(_nextDelivery.getValue().getSlipInfo(), lastDeliveredPosition);
    }

    @Override
    public LiveData<Boolean> cancelDelivery(){
        if(_nextDelivery.getValue() == null){
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            return new MutableLiveData<>(false);
        }
        return _nextSlipManager.cancelDelivery(_nextDelivery.getValue().getSlipInfo());
    }

    @Override
    public LiveData<Boolean> changeNextDelivery(SlipInfo slipToPutAsNext){
        if(_slips.getValue() == null){
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            return new MutableLiveData<>(false);
        }
        return _nextSlipManager.changeNextDelivery(_slips.getValue(), slipToPutAsNext);
    }

    /**
     * A disposed `CompositeDisposable` disposes anything added later right away, so actions
     * started after this call never complete.
     */
    public void clearAllDisposables() {
        _compositeDisposable.dispose();
        stopObserving();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Subscriptions are also disposed when this object is collected.
        _compositeDisposable.dispose();
    }
}
