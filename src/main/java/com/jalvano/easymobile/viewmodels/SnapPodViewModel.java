/*
 * Uploads a proof-of-delivery photo, either for a scanned slip or for an unscheduled delivery.
 * Each send returns a fresh LiveData that gets one value: true on success and false on failure.
 * The work runs as one chain on the io scheduler and is observed on the main thread: compress the
 * picture, send it, then record completion in the repositories. Any error along the chain is
 * logged and becomes false. The only shared state is the composite disposable, which is disposed
 * in `finalize`.
 */
package com.jalvano.easymobile.viewmodels;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.valdatra.utils.DateUtils;
import com.valdatra.utils.ImageUtils;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.location.LocationProvider;
import com.jalvano.easymobile.models.Position;
import com.jalvano.easymobile.models.entities.Slip;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import javax.inject.Inject;

public class SnapPodViewModel {

    private static final String TAG = SnapPodViewModel.class.getSimpleName();

    private CompositeDisposable _compositeDisposable = new CompositeDisposable();
    private InformationRepository _informationRepository;
    private DeliveryRepository _deliveryRepository;
    private LocationProvider _locationProvider;

    @Inject
    public SnapPodViewModel(InformationRepository informationRepository, DeliveryRepository deliveryRepository, LocationProvider locProvider) {
        _informationRepository = informationRepository;
        _deliveryRepository = deliveryRepository;
        _locationProvider = locProvider;
    }

    /**
     * The slip found for `scannedLabelId` must be `ONGOING`; otherwise the thrown exception ends
     * with false.
     */
    public LiveData<Boolean> sendPodForSlip(File picture, int scannedLabelId){
        MutableLiveData<Boolean> isFinished = new MutableLiveData<>();

        Disposable disposable = _informationRepository.getSlipInfoWithId(scannedLabelId)
                .firstOrError()
                .doOnSuccess(slipInfo -> {
                    if(slipInfo.getSlip().getStoreState() != Slip.ONGOING){
                        throw new IllegalStateException("info.getSlip().getStoreState() != Slip.ONGOING");
                    }
                })
                .flatMap(slipInfo -> {
                    // Example: "slip_42_x.jpg" with label 42, round GUID G and scan reference R
                    // gives the name "slip_G_R_x". A name with no dot makes substring throw, which
                    // also ends with false.
                    String temp = picture.getName().substring(0, picture.getName().lastIndexOf("."));
                    String deliveryRoundGUID = _deliveryRepository.getCurrentDeliveryRound().getGuid();
                    String podPicName = temp.replace("slip_" + scannedLabelId, "slip_" + deliveryRoundGUID + "_" + slipInfo.getSlip().getSlipScanReference());
                    return compressPicture(picture, "sendPodForSlip")
                            .flatMap(compressedPicture -> _deliveryRepository.sendPod(slipInfo, podPicName, compressedPicture))
                            .flatMap(sendPodSuccess -> {
                                // A false send result is returned as is, and the slip is not
                                // marked delivered.
                                if(sendPodSuccess == null || !sendPodSuccess){
                                    return Single.just(sendPodSuccess);
                                }
                                else {
                                    // The slip is marked delivered with its photo name before
                                    // `slipDeliveryFinished`, so that call receives the updated
                                    // slip.
                                    Slip slipScanned = slipInfo.getSlip();
                                    int storeState = slipScanned.getStoreState();
                                    slipScanned.setStoreState(Slip.DELIVERED);
                                    slipScanned.setPodScan(podPicName);
                                    return _deliveryRepository.slipDeliveryFinished(slipInfo)
                                            .flatMap(deliveryFinishedSuccess -> {
                                                if(deliveryFinishedSuccess == null || !deliveryFinishedSuccess){
                                                    throw new Exception("unexpected error");
                                                }
                                                // The confirm-next flag is set only after the finish
                                                // call succeeds, and the slip is saved last.
                                                _deliveryRepository.setConfirmNextSlipRequired(true);
                                                return _informationRepository.saveSlipCompletable(slipScanned).toSingleDefault(true);
                                            })
                                            .doOnError(throwable -> {
                                                // On any failure of the finish or save, the flag is
                                                // cleared and the in-memory store state is restored;
                                                // the error still reaches the subscriber, which
                                                // posts false.
                                                _deliveryRepository.setConfirmNextSlipRequired(false);
                                                slipScanned.setStoreState(storeState);
                                                LogUtils.logCrashlytics(TAG, "sendPodForSlip stepDelivery error", throwable.getMessage());
                                            });
                                }
                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        sendPodSuccess -> isFinished.setValue(sendPodSuccess),
                        throwable -> {
                            LogUtils.logCrashlytics(TAG, "sendPodForSlip error", throwable.getMessage());
                            isFinished.setValue(false);
                        });
        _compositeDisposable.add(disposable);
        return isFinished;
    }

    public LiveData<Boolean> sendPodForUnscheduledDelivery(File picture){
        MutableLiveData<Boolean> isFinished = new MutableLiveData<>();
        // The same date is used both in the photo name and in the finish call.
        Date finishDate = new Date();
        String temp = picture.getName().substring(0, picture.getName().lastIndexOf("."));
        String deliveryRoundGUID = _deliveryRepository.getCurrentDeliveryRound().getGuid();
        String date = DateUtils.formatDate(finishDate, "ddMMyyyyHHmmss");
        Pair<Integer, String> unscheduledDeliveryStore = _deliveryRepository.getUnscheduledDeliveryStore();
        Integer storeId = (unscheduledDeliveryStore != null) ? unscheduledDeliveryStore.first : null;
        // Example: "US_STORE_1.jpg" with store 7 and GUID G gives "US_7_G_<date>_1"; with no
        // store, %d prints "null".
        String podPicName = temp.replace("US_STORE", String.format("US_%d_%s_%s", storeId, deliveryRoundGUID, date));
        Disposable disposable = _informationRepository.getPackagesWithoutSlip()
                .firstOrError()
                .flatMap(packagesScanned -> compressPicture(picture, "sendPodForUnscheduledDelivery")
                            .flatMap(compressedPicture -> _deliveryRepository.sendUnscheduledPod(storeId, packagesScanned, podPicName, compressedPicture))
                            .flatMap(sendPodSuccess -> {
                                if(sendPodSuccess == null || !sendPodSuccess){
                                    return Single.just(false);
                                }
                                else {
                                    // The location is read only after the upload succeeds, and
                                    // there is no fallback, so a location error ends with false.
                                    return _locationProvider.getLastLocation()
                                            .flatMap(location -> _deliveryRepository.unscheduledDeliveryFinished(finishDate, packagesScanned, podPicName, new Position(location)))
                                            .flatMap(deliveryFinishedSuccess -> {
                                                if(deliveryFinishedSuccess == null || !deliveryFinishedSuccess){
                                                    throw new Exception("unexpected error");
                                                }
                                                // Packages without a slip are cleared only after the
                                                // finish call confirms success.
                                                return _informationRepository.clearPackagesWithoutSlip().toSingleDefault(true);
                                            }).doOnError(throwable -> LogUtils.logCrashlytics(TAG, "sendPodForUnscheduledDelivery error", throwable.getMessage()));
                                }
                            }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        finishUnscheduledSuccess -> isFinished.setValue(finishUnscheduledSuccess),
                        throwable -> {
                            LogUtils.logCrashlytics(TAG, "sendPodForUnscheduledDelivery error", throwable.getMessage());
                            isFinished.setValue(false);
                        });
        _compositeDisposable.add(disposable);
        return isFinished;
    }

    /**
     * Runs lazily on each subscription, so it executes on the io scheduler of the calling chain.
     */
    private Single<File> compressPicture(File picture, String originInfo){
        return Single.fromCallable(() -> {
            Bitmap fullPicBitmap = BitmapFactory.decodeFile(picture.getAbsolutePath());
            // The bitmap is reduced by `ImageUtils.reduceBitmapSize` with 1920 by 1920 limits,
            // then written as JPEG at quality 80.
            Bitmap compressedBitmap = ImageUtils.reduceBitmapSize(fullPicBitmap, 1920, 1920);
            // The regex inserts "_comp" before the extension, e.g. "a.jpg" becomes "a_comp.jpg" in
            // the same folder.
            File newFile = new File(picture.getParentFile(), picture.getName().replaceFirst("[.][^.]+$", "_comp$0"));

            FileOutputStream fos = new FileOutputStream(newFile);
            boolean compressionSuccess = compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();

            // If compression reports failure, the original full-size file is sent instead.
            if(!compressionSuccess){
                LogUtils.logCrashlytics(TAG, originInfo + " compression error", "Could not compress file, sending full file");
                return picture;
            }
            else{
                return newFile;
            }
        });
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Pending uploads are disposed only when this object is collected.
        _compositeDisposable.dispose();
    }
}
