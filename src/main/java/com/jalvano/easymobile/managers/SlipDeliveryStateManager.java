/*
 * Watches one slip at a time and moves it to the ONGOING state once its package counts differ.
 * setObservedSlipId replaces any active subscription and follows the slip's info stream from
 * InformationRepository. For a pending slip whose package count differs from its not-delivered
 * count, it records a delivery step through DeliveryRepository and saves the slip. The
 * subscription disposes itself once a step succeeds or the slip is no longer pending.
 */
package com.jalvano.easymobile.managers;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.models.entities.Slip;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SlipDeliveryStateManager {
    private static final String TAG = SlipDeliveryStateManager.class.getSimpleName();
    private InformationRepository _informationRepository;
    private DeliveryRepository _deliveryRepository;
    private int _observedSlipId;
    private Disposable _observedSlipDisposable;

    @Inject
    public SlipDeliveryStateManager(InformationRepository informationRepository, DeliveryRepository deliveryRepository){
        _informationRepository = informationRepository;
        _deliveryRepository = deliveryRepository;
    }

    public void setObservedSlipId(int slipId) {
        // A live subscription for the same id is kept as it is, and any other live one is disposed
        // first. Once the subscription has been disposed, even the same id subscribes again.
        if(_observedSlipDisposable != null && !_observedSlipDisposable.isDisposed()) {
            // If observing the same slip, don't do anything
            if (slipId == _observedSlipId) return;
            _observedSlipDisposable.dispose();
        }

        _observedSlipId = slipId;
        _observedSlipDisposable = _informationRepository.getSlipInfoWithId(slipId)
                .flatMap(slipInfo -> {
                    // A slip that is not pending emits true. A pending slip with equal counts
                    // emits false and keeps listening. With differing counts the slip is set to
                    // ONGOING and stepped, and it is saved only if the step returns true;
                    // otherwise the code throws, so the error is logged and the stream stops.
                    if(slipInfo.getSlip().isPending()) {
                        if(slipInfo.getPackagesCount() != slipInfo.getNotDeliveredPackagesCount()) {
                            slipInfo.getSlip().setStoreState(Slip.ONGOING);
                            // Converted to a Flowable so every branch of flatMap returns the same
                            // type.
                            return _deliveryRepository.stepDelivery(slipInfo)
                                    .map(success -> {
                                        if(success == null || !success) throw new Exception("stepDelivery error");
                                        _informationRepository.saveSlip(slipInfo.getSlip());
                                        return true;
                                    })
                                    .toFlowable();
                        }
                        else
                            return Flowable.just(false);
                    }
                    else
                        return Flowable.just(true);
                })
                .subscribe(
                        success -> {
                            // True means there is nothing left to track for this slip, so the
                            // manager drops its own subscription from inside onNext.
                            if(success != null && success) {
                                if(_observedSlipDisposable != null) {
                                    _observedSlipDisposable.dispose();
                                    _observedSlipDisposable = null;
                                }
                            }
                        },
                        throwable -> LogUtils.logCrashlytics(TAG, "setObservedSlipId observervable error", throwable.getMessage())
                );
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Disposes any remaining subscription when the object is collected.
        if(_observedSlipDisposable != null)
            _observedSlipDisposable.dispose();
    }
}
