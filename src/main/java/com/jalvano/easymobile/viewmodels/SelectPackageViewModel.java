/*
 * Loads the packages of one slip that are still unprocessed, either not delivered or not loaded
 * depending on whether the given round is in delivery. The LiveData is cached per slip id. A new
 * id disposes the old subscription and starts a new one, and stopObserving ends the current one.
 */
package com.jalvano.easymobile.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.entities.Package;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class SelectPackageViewModel {

    private static final String TAG = "SelectPackageViewModel";

    private int _slipId;
    private boolean _isDelivery;
    protected Disposable _disposable;
    protected InformationRepository _informationRepository;
    protected MutableLiveData<List<Package>> _unprocessedPackages;

    @Inject
    public SelectPackageViewModel(InformationRepository informationRepository,
                                  DeliveryRound round){
        _informationRepository = informationRepository;
        // Delivery mode needs a non-null round whose state is DELIVERY_ONGOING; any other round
        // means loading.
        _isDelivery = round != null && round.getState() == DeliveryRound.DELIVERY_ONGOING;
    }

    public boolean isDelivery(){
        return _isDelivery;
    }

    public LiveData<List<Package>> getUnprocessedPackages(int slipId){
        // Asking again for the same id returns the cached LiveData. A new id returns a new
        // LiveData, so observers of the old one stop getting updates.
        if(slipId != _slipId){
            _slipId = slipId;
            _unprocessedPackages = new MutableLiveData<>();

            if(_disposable != null){
                _disposable.dispose();
            }

            _disposable = _informationRepository.getUnprocessedPackages(slipId, _isDelivery)
                    .subscribe(_unprocessedPackages::setValue,
                            ex -> LogUtils.logCrashlytics(TAG, "getUnprocessedPackages exception", ex.getMessage()));
        }

        return _unprocessedPackages;
    }

    /**
     * Ends the packages subscription. The repository's stream holds it, and through it this view
     * model, so finalize alone never runs: the dialog calls this when it is destroyed.
     */
    public void stopObserving(){
        if(_disposable != null){
            _disposable.dispose();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() throws Throwable {
        super.finalize();

        _disposable.dispose();
    }
}
