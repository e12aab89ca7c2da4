/*
 * Keeps the repository's slip list in a LiveData and lets the screen reorder, delete, defer,
 * cancel or reselect slips. The constructor starts one subscription that publishes each list on
 * the main thread, reversed whenever `_isLoading` is true. `setIsLoading` flips the current list
 * in place when the flag changes, and `deleteSlip` reverses its copy under the same flag, so
 * indexes and stored positions stay consistent. Reordering and deletion rewrite delivery round
 * positions and save the affected slips. Next-slip actions go to the injected manager with the
 * first published slip or the whole list.
 */
package com.jalvano.easymobile.viewmodels;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SlipsViewModel extends DeliveryStateViewModel implements NextSlipManager {

    private static final String TAG = SlipsViewModel.class.getSimpleName();

    /**
     * When true, the published list is in reverse of repository order; it is read by the map step,
     * `setIsLoading` and `deleteSlip`.
     */
    private boolean _isLoading = false;
    private final MutableLiveData<List<SlipInfo>> _slips = new MutableLiveData<>();
    /**
     * Holds the repository and delete subscriptions; it is disposed only in `finalize`.
     */
    private final CompositeDisposable _compositeDisposable = new CompositeDisposable();
    private ConcreteNextSlipManager _nextSlipManager;

    @Inject
    public SlipsViewModel(InformationRepository informationRepository, DeliveryRepository deliveryRepository, ConcreteNextSlipManager nextSlipManager) {
        super(informationRepository, deliveryRepository);
        _nextSlipManager = nextSlipManager;

        initSlips();
    }

    /**
     * Mapping and setting the value both run on the main thread, so the order check stays in step
     * with setIsLoading, and setValue must be called from the main thread.
     */
    private void initSlips() {
        Disposable disposable = _informationRepository.getSlipsInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .map(slipsInfo -> {	//if list loading, item needs be reversed
                    // Example: the repository emits [A, B, C] while loading, so [C, B, A] is
                    // published; the reverse works on a copy so the emitted list itself is left as
                    // is.
                    if(_isLoading){
                        ArrayList<SlipInfo> sortedList = new ArrayList<>(slipsInfo);
                        Collections.reverse(sortedList);
                        slipsInfo = sortedList;
                    }
                    return slipsInfo;
                })
                .subscribe(_slips::setValue,
                        throwable -> LogUtils.logCrashlytics(TAG, "getSlipsInfo exception", throwable.getMessage()));
        _compositeDisposable.add(disposable);
    }

    /**
     * The in-place reverse does not call `setValue`, so observers are not notified until the
     * repository's next emission is mapped with the new flag.
     */
    public void setIsLoading(boolean isLoading){
        //need to reverse if loading changed to prevent reversing, when turning isLoading from false to false (possible at first execution this method)
        if(_slips.getValue() != null && isLoading != _isLoading){
            Collections.reverse(_slips.getValue());
        }
        _isLoading = isLoading;
    }

    public LiveData<List<SlipInfo>> getSlipsInfo(){
        return _slips;
    }

    /**
     * start and end are inclusive indexes into the published list; only end is checked against the
     * size.
     */
    public void onSlipsMoved(int start, int end){
        List<SlipInfo> list = _slips.getValue();
        if(list == null){
            return;
        }
        else if(list.size() <= end){
            Log.e(TAG, "onItemMoved error, end greater than list size");
            LogUtils.logCrashlytics(TAG, "onItemMoved error", "end greater than list size");
            return;
        }
        // The slips in range are renumbered from start + 1, e.g. start 2 and end 4 give positions
        // 3, 4 and 5.
        list = list.subList(start, end + 1);
        List<Slip> slipsToSave = new ArrayList<>(list.size());
        for (SlipInfo info : list) {
            Slip slip = info.getSlip();
            slipsToSave.add(slip);
            slip.setDeliveryRoundPosition(++start);
        }

        _informationRepository.saveSlips(slipsToSave);
    }

    public void deleteSlip(SlipInfo info) {
        DeliveryRound deliveryRound = _deliveryRepository.getCurrentDeliveryRound();
        // Deletion is allowed only while a round exists and its state is at most
        // `PACKAGE_LOADING`.
        if(deliveryRound == null || deliveryRound.getState() > DeliveryRound.PACKAGE_LOADING){
            String state = (deliveryRound == null) ? "round null" : String.valueOf(deliveryRound.getState());
            LogUtils.logCrashlytics(TAG, "deleteSlip illegal state", "delete slip called with round state :" + state);
            return;
        }
        else if(_slips.getValue() == null){
            LogUtils.logCrashlytics(TAG, "deleteSlip illegal state", "delete slip called with null slips list");
            return;
        }
        // The copy is of the published list, so reversing it under `_isLoading` restores
        // repository order before positions are shifted.
        List<SlipInfo> list = new ArrayList<>(_slips.getValue());
        Disposable disposable = _informationRepository.deleteSlipInfo(info)
                .andThen(Completable.defer(() -> {
                    if(_isLoading) {	//when the slip list is loading, it will be reversed, so need to reverse also the list when removing slip here
                        Collections.reverse(list);
                    }
                    // An info not in the list gives index -1, `remove` throws, and the error
                    // handler shows the toast.
                    int index = list.indexOf(info);
                    list.remove(index);
                    // Removing the last slip while still loading packages clears the whole round
                    // instead of saving positions.
                    if (list.size() == 0 && deliveryRound.getState() == DeliveryRound.PACKAGE_LOADING) {
                        _deliveryRepository.clearDeliveryRound();
                        return Completable.complete();
                    } else {
                        List<Slip> slipsToSave = new ArrayList<>();
                        // Each slip after the removed one moves up one place, e.g. removing index
                        // 1 from positions 1, 2, 3, 4 leaves 1, 2, 3.
                        for (int i = index ; i < list.size() ; i++){
                            Slip slip = list.get(i).getSlip();
                            int deliveryRoundPosition = slip.getDeliveryRoundPosition() - 1;
                            list.get(i).getSlip().setDeliveryRoundPosition(deliveryRoundPosition);
                            slipsToSave.add(slip);
                        }
                        // Nothing is saved when the removed slip was last in the list.
                        return (slipsToSave.size() > 0) ? _informationRepository.saveSlipsCompletable(slipsToSave) : Completable.complete();
                    }
                })).subscribe(
                        () -> Log.d(TAG, "Slip deleted : " + info.getSlip()),
                        throwable -> {
                            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                            LogUtils.logCrashlytics(TAG, "deleteSlip error", throwable.getMessage());
                        });
        _compositeDisposable.add(disposable);
    }

    @Override
    public LiveData<Boolean> deferDelivery(){
        if(_slips.getValue() == null || _slips.getValue().size() == 0){
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            return new MutableLiveData<>(false);
        }
        // The current slip is index 0 of the published list, and its new position is one past the
        // value from `SlipInfo.findLastDeliveryPosition`.
        int lastDeliveredPosition = SlipInfo.findLastDeliveryPosition(_slips.getValue(), true) + 1;
        return _nextSlipManager.deferDelivery(_slips.getValue().get(0), lastDeliveredPosition);
    }

    @Override
    public LiveData<Boolean> cancelDelivery(){
        if(_slips.getValue() == null || _slips.getValue().size() == 0){
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            return new MutableLiveData<>(false);
        }
        return _nextSlipManager.cancelDelivery(_slips.getValue().get(0));
    }

    @Override
    public LiveData<Boolean> changeNextDelivery(SlipInfo slipToPutAsNext){
        // Unlike defer and cancel, an empty list is passed through to the manager.
        if(_slips.getValue() == null){
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            return new MutableLiveData<>(false);
        }
        return _nextSlipManager.changeNextDelivery(_slips.getValue(), slipToPutAsNext);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        _compositeDisposable.dispose();
    }
}
