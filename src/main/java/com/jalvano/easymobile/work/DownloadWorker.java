/*
 * Runs one file download as a WorkManager job and reports the saved file's absolute path as output
 * under KEY_FILE_PATH. doWork reads the URL and file name from the input data, then blocks on the
 * injected data source's download stream. Each progress value is turned into an ongoing
 * notification and applied with setForegroundAsync, so the job runs in the foreground while bytes
 * arrive. Any exception, from the download or from a notification update, ends in Result.failure
 * after a Crashlytics log.
 */
package com.jalvano.easymobile.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.remote.DownloadDataSource;

import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;

public class DownloadWorker extends Worker {
    private static final String TAG = DownloadWorker.class.getSimpleName();

    /**
     * The two input keys are package-visible because WorkScheduler.downloadInBackground fills
     * them; KEY_FILE_PATH is public so observers of the finished work can read the output.
     */
    static final String KEY_INPUT_URL = "KEY_INPUT_URL";
    static final String KEY_OUTPUT_FILE_NAME = "KEY_OUTPUT_FILE_NAME";
    public static final String KEY_FILE_PATH = "KEY_FILE_PATH";

    /**
     * A fixed id makes every progress update replace the same notification instead of stacking new
     * ones.
     */
    private static final int DOWNLOAD_NOTIFICATION_ID = 1;

    @Inject
    DownloadDataSource _dataSource;
    private NotificationManager _notificationManager;
    private volatile ListenableFuture<Void> _notificationFuture;

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Injection has to run here, before doWork, because download() dereferences _dataSource.
        EasyMobileApplication.getComponent().inject(this);
        _notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data inputData = getInputData();
        String inputUrl = inputData.getString(KEY_INPUT_URL);
        String outputFile = inputData.getString(KEY_OUTPUT_FILE_NAME);
        Result result;
        try {
            // blockingGet holds this worker thread until the stream completes; an error surfaces
            // as an exception caught below.
            String absolutePath = download(inputUrl, outputFile).blockingGet();
            Log.d(TAG, "download success : " + outputFile);
            Data outputData = new Data.Builder()
                    .putString(KEY_FILE_PATH, absolutePath)
                    .build();

            synchronized (this) {
                result = Result.success(outputData);
            }
        } catch (Exception e) {
            // Every failure cause is logged the same way and gives a plain failure result with no
            // output data.
            LogUtils.logCrashlytics(TAG, "download exception", e.getMessage());
            result = Result.failure();
        }

        return result;
    }

    //region private methods

    private Single<String> download(String inputUrl, String outputFile) {
        // Each progress update refreshes the foreground notification
        return _dataSource.downloadFile(inputUrl, outputFile)
                .doOnNext(progress -> {
                    synchronized (this) {
                        ForegroundInfo foregroundInfo = createForegroundInfo(progress);
                        ListenableFuture<Void> future = setForegroundAsync(foregroundInfo);
                        // Waiting on the future keeps updates in order. Its exceptions escape the
                        // doOnNext callback and turn into a stream error, so a failed foreground
                        // update fails the download.
                        future.get();
                    }
                })
                .ignoreElements()
                .toSingleDefault(_dataSource.getDownloadPath() + File.separator + outputFile);
    }

    @NonNull
    private ForegroundInfo createForegroundInfo(@NonNull Integer progress) {
        Context context = getApplicationContext();
        // The progress integer is formatted into the title string resource.
        String title = context.getString(R.string.downloading_latest_version, progress);

        // Channels exist only from API 26, so older devices build the notification without one.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createChannel();
        }

        // This channel id must match the one registered in createChannel.
        Notification notification = new NotificationCompat.Builder(context, "DownloadChannel")
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_notification_24)
                .setOngoing(true)
                .build();

        return new ForegroundInfo(DOWNLOAD_NOTIFICATION_ID, notification);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel() {
        // Low importance keeps the repeated progress notification silent.
        NotificationChannel channel = new NotificationChannel("DownloadChannel",
                getApplicationContext().getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW);

        NotificationManager notificationManager = (NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    //endregion
}
