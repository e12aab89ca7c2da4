/*
 * Enqueues WorkManager jobs for web-service calls and downloads. A WsWork is saved first as a
 * SerializedWork row, and only the returned row id goes into the request's input data; WsWorker
 * later loads and deletes that row through fetchWorkWithId and deleteWork. Chained requests use
 * unique work named by a prefix plus roundGUID with APPEND, so works of the same round run one
 * after another. createWsWork enqueues a standalone request instead. downloadInBackground
 * schedules a DownloadWorker that needs a network connection.
 */
package com.jalvano.easymobile.work;

import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;
import com.jalvano.easymobile.models.entities.SerializedWork;
import com.jalvano.easymobile.work.WsWorker.WsWork;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WorkScheduler {
    private static final String TAG = WorkScheduler.class.getSimpleName();
    private static final String WS_WORK_CHAIN_NAME = "WSWorkChain_";
    private static final String WS_WORK_MEDIA_CHAIN_NAME = "WSWorkMediaChain_";
    private SerializedWorkDao _dao;

    @Inject
    public WorkScheduler(SerializedWorkDao dao) {
        this._dao = dao;
    }

    public Completable enqueueWsWork(WsWork work, String roundGUID, boolean isMandatory) {
        return enqueueWsWorkOnChain(WS_WORK_CHAIN_NAME, work, roundGUID, isMandatory);
    }

    public Completable enqueueMediaWsWork(WsWork work, String roundGUID, String chainId) {
        // Media works are always stored as mandatory. For example, chainId "7" and roundGUID "r1"
        // give the chain "WSWorkMediaChain_7r1", and a null chainId gives "WSWorkMediaChain_r1".
        return enqueueWsWorkOnChain(chainId != null ? WS_WORK_MEDIA_CHAIN_NAME + chainId : WS_WORK_MEDIA_CHAIN_NAME, work, roundGUID, true);
    }

    private Completable enqueueWsWorkOnChain(String chainName, WsWork work, String roundGUID, boolean isMandatory) {
        // Nothing runs until subscription. The blocking database insert is moved to the
        // computation scheduler, and a failed insert errors the Completable before anything is
        // enqueued.
        return Completable.fromAction(() -> {
            Data data = new Data.Builder()
                    .putLong(WsWorker.KEY_WORK, persistWsWorkSync(work, isMandatory))
                    .build();
            OneTimeWorkRequest workRequestWS = new OneTimeWorkRequest.Builder(WsWorker.class)
                    .setInputData(data)
                    .build();

            // With APPEND, a new request waits behind unfinished requests of the same name; under
            // WorkManager's rules it also fails if one of those fails.
            WorkManager.getInstance(EasyMobileApplication.getInstance())
                    .beginUniqueWork(
                            chainName + roundGUID,
                            ExistingWorkPolicy.APPEND,
                            workRequestWS)
                    .enqueue();
        })
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Subscribes immediately and returns the Disposable; errors are only logged, so callers get no
     * failure signal.
     */
    public Disposable createWsWork(WsWork work, boolean isMandatory) {
        return Completable.fromAction(() -> {
            Data data = new Data.Builder()
                    .putLong(WsWorker.KEY_WORK, persistWsWorkSync(work, isMandatory))
                    .build();
            OneTimeWorkRequest workRequestWS = new OneTimeWorkRequest.Builder(WsWorker.class)
                    .setInputData(data)
                    .build();
            WorkManager.getInstance(EasyMobileApplication.getInstance()).enqueue(workRequestWS);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(() -> Log.d(TAG, "createWsWork done"),
                        (Throwable throwable) -> LogUtils.logCrashlytics(TAG, "createWsWork exception", throwable.getMessage()));
    }

    /**
     * REPLACE cancels any pending or running work of the same name, so only the latest download
     * request survives.
     */
    public void downloadInBackground(String inputUrl, String outputFileName, String downloadWorkName) {
        Data inputData = new Data.Builder()
                .putString(DownloadWorker.KEY_INPUT_URL, inputUrl)
                .putString(DownloadWorker.KEY_OUTPUT_FILE_NAME, outputFileName)
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest workRequestDownload = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();
        WorkManager.getInstance(EasyMobileApplication.getInstance())
                .beginUniqueWork(
                        downloadWorkName,
                        ExistingWorkPolicy.REPLACE,
                        workRequestDownload)
                .enqueue();
    }

    /**
     * Blocks until the insert finishes and returns the new row id that WsWorker reads back;
     * callers must run off the main thread.
     */
    private long persistWsWorkSync(WsWork work, boolean isMandatory) {
        return _dao.insertWork(new SerializedWork(work, isMandatory)).blockingGet();
    }

    Single<SerializedWork> fetchWorkWithId(long workId) {
        return _dao.getWorkWithId(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * No scheduler is set here; WsWorker calls blockingGet on this from its own io thread.
     */
    Completable deleteWork(long workId) {
        return _dao.deleteWorkWithId(workId);
    }
}
