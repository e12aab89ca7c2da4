/*
 * Executes one stored WsWork by row id. A missing id fails at once with ERROR_NO_WORK. Otherwise
 * the SerializedWork is loaded and its WsWork is called with the application component. Thrown
 * errors are retried every 10 seconds: a NoConnectivityException or a mandatory work retries
 * without limit, and any other work stops after 10 retries. Once the call stream runs, it finishes
 * as success whatever the response or final error, and the row is deleted afterwards.
 */
package com.jalvano.easymobile.work;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.application.components.ApplicationComponent;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.models.entities.SerializedWork;
import com.jalvano.easymobile.utils.network.NoConnectivityException;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WsWorker extends RxWorker {
    private static final String TAG = WsWorker.class.getSimpleName();
    public static final String KEY_WORK = "Work";

    public static final String KEY_ERROR_CODE = "ErrorCode";
    public static final String KEY_ERROR_MESSAGE = "Error";
    public static final int ERROR_NO_WORK = 1;
    public static final int ERROR_INVALID_WORK = 2;

    @Inject WorkScheduler _wsScheduler;
    /**
     * The component is read at field initialization so it is set before the constructor injects
     * and before createWork passes it to each work.
     */
    private ApplicationComponent _appComponent = EasyMobileApplication.getComponent();

    public WsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        _appComponent.inject(this);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        // -1 marks an absent key, since stored row ids are never read as negative here.
        long workId = getInputData().getLong(KEY_WORK, -1);
        if(workId == -1) {
            return Single.just(Result.failure(new Data.Builder().putInt(KEY_ERROR_CODE, ERROR_NO_WORK).build()));
        } else {
            try {
                // An error from this lookup sits outside the flatMap, so the onErrorReturn below
                // does not turn it into success.
                return _wsScheduler.fetchWorkWithId(workId)
                        .flatMap((SerializedWork swork) -> {
                            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                            // Tags later crash reports with the work id being run.
                            crashlytics.setCustomKey(KEY_WORK, workId);
                            crashlytics.log("Next wsWork (" + workId + ")");

                            return ((WsWork) swork.getWork())
                                    .call(_appComponent)
                                    .map((Response<?> response) -> {
                                        // Every branch returns success: error responses are logged
                                        // but never retried; only thrown errors reach retryWhen.
                                        if (response.isSuccess()) {
                                            Log.d(TAG, "Work call success");
                                            crashlytics.log("Work success (" + workId + ")");
                                        } else if (response.hasError()) {
                                            LogUtils.logCrashlytics(TAG, "erreur appel work", "(" + workId + ") " + response.getError());
                                        } else {
                                            LogUtils.logCrashlytics(TAG, "erreur appel work", "(" + workId + ") Unknown error");
                                        }
                                        return Result.success();
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .retryWhen((Flowable<Throwable> flowable) -> {
                                        return flowable
                                                .takeWhile(new Predicate<Throwable>() {
                                                    // The counter lives in a predicate built once per
                                                    // execution, so retries are counted per work run. A
                                                    // NoConnectivityException returns before the
                                                    // increment and uses none of the 10.
                                                    int count = 0;

                                                    // Connectivity errors and mandatory works retry indefinitely,
                                                    // other works give up after 10 retries
                                                    @Override
                                                    public boolean test(Throwable throwable) throws Exception {
                                                        if (throwable instanceof NoConnectivityException) {
                                                            return true;
                                                        }
                                                        // Trace for a non-mandatory work: counts 0 to 9
                                                        // pass, giving 10 retries. On the 11th error the
                                                        // count is 10, the predicate throws, and retryWhen
                                                        // emits that error to onErrorReturn.
                                                        if (swork.isMandatory() || count++ < 10) {
                                                            return true;
                                                        }
                                                        throw throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
                                                    }
                                                })
                                                .flatMap((Throwable throwable) -> {
                                                    crashlytics.log("Work call error (will retry), (" + workId + ") error : " + throwable.toString());
                                                    // Each timer emission resubscribes to the call 10
                                                    // seconds after the failure.
                                                    return Flowable.timer(10, TimeUnit.SECONDS);
                                                });
                                    })
                                    .onErrorReturn((Throwable throwable) -> {
                                        LogUtils.logCrashlytics(TAG, "erreur appel work", "(" + workId + ") " + throwable.getMessage());
                                        // Converting the final error to success keeps WorkManager
                                        // from marking the work failed.
                                        return Result.success();
                                    })
                                    .doAfterTerminate(() -> {
                                        // Runs after success or error. The Completable's
                                        // blockingGet returns the error, or null on success, and
                                        // blocks the io thread until the row is removed.
                                        Throwable e = _wsScheduler.deleteWork(workId).blockingGet();
                                        if (e != null) {
                                            LogUtils.logCrashlytics(TAG, "erreur suppression WSwork", "(" + workId + ") " + e.getMessage());
                                        }
                                    });
                        });
            } catch (Exception e) {
                // Only exceptions thrown while the Single is being built land here; errors emitted
                // later travel through the stream.
                return Single.just(Result.failure(new Data.Builder().putInt(KEY_ERROR_CODE, ERROR_INVALID_WORK).putString(KEY_ERROR_MESSAGE, e.getMessage()).build()));
            }
        }
    }

    /**
     * Serializable so a work can be stored inside SerializedWork. The component passed to call
     * lets a work reach its dependencies when it runs.
     */
    public interface WsWork extends Serializable {
        Single<? extends Response<?>> call(ApplicationComponent component);
    }
}
