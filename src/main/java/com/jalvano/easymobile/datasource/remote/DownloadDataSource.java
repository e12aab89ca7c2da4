/*
 * Downloads a file through the download service and writes it into the app's external Downloads
 * directory, reporting progress as whole percentages. The service's Single response body is turned
 * into an Observable that copies the body stream to disk in 4096-byte chunks, emits progress
 * values, and then completes or reports the failure. The whole chain is subscribed on the io
 * scheduler, and getDownloadPath exposes the directory the files are written to.
 */
package com.jalvano.easymobile.datasource.remote;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.datasource.remote.services.DownloadService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

public class DownloadDataSource {
    private static final String TAG = DownloadService.class.getSimpleName();

    private final File _downloadsDirectory;
    private final DownloadService _service;

    @Inject
    public DownloadDataSource(DownloadService service, Context context) {
        _service = service;
        // Resolved once at construction; every download and getDownloadPath use this directory.
        _downloadsDirectory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public Observable<Integer> downloadFile(String fileToDownload, String fileName) {
        return _service.downloadFile(fileToDownload)
                .flatMapObservable(body -> Observable.<Integer>create(emitter -> {
                    // An existing file with the same name is overwritten, because FileOutputStream
                    // truncates it.
                    File outFile = new File(_downloadsDirectory, fileName);

                    InputStream inputStream = null;
                    OutputStream outputStream = null;

                    try {
                        byte[] buffer = new byte[4096];

                        // contentLength is -1 when the server declares no length, which the
                        // progress check below relies on.
                        long fileSize = body.contentLength();
                        long fileSizeDownloaded = 0;

                        inputStream = body.byteStream();
                        outputStream = new FileOutputStream(outFile);

                        while (true) {
                            // Progress is emitted before each read, so the first value is 0;
                            // without a declared length only that first 0 is emitted. The float
                            // cast avoids integer division, e.g. 2048 of 4096 bytes gives 50.
                            if (fileSize > 0 || fileSizeDownloaded == 0) {
                                emitter.onNext((int) ((float) fileSizeDownloaded / fileSize * 100));
                            }

                            int read = inputStream.read(buffer);

                            // read returns -1 at end of stream, the only way out of the loop on
                            // success.
                            if (read == -1) {
                                break;
                            }

                            outputStream.write(buffer, 0, read);

                            fileSizeDownloaded += read;

                            Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                        }

                        // Flushes before signalling completion so buffered bytes reach the file
                        // before subscribers react.
                        outputStream.flush();
                        emitter.onComplete();

                    } catch (Exception e) {
                        // Any failure in reading or writing is logged and passed to the subscriber
                        // as onError; no partial-file cleanup happens here.
                        LogUtils.logCrashlytics(TAG, "downloadFile exception", e.getMessage());
                        emitter.onError(e);
                    } finally {
                        // Streams are closed on both the success and the error path; a failure
                        // while closing is thrown out of the create lambda.
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                }))
                .subscribeOn(Schedulers.io());
    }

    public String getDownloadPath(){
        // Returns the same directory the downloads are written into.
        return _downloadsDirectory.getAbsolutePath();
    }

}
