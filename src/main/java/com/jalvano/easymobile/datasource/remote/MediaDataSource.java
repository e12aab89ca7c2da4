/*
 * Uploads delivery photos to the server through MediaService as multipart requests, each returned
 * as a Single subscribed on the io scheduler. Every public method reads the current WS token,
 * fails with NoWsTokenException when there is none, builds text/plain parts from its arguments,
 * and reads the photo file only once subscribed. sendPicture retries on socket timeouts alone.
 * sendPOD and sendUnscheduledPOD go through wrapForErrorsAndRetry, which asks hasReceivedPod
 * whether the server already has the POD before resending, retries network failures every 10
 * seconds, and turns a missing photo into a normal response.
 */
package com.jalvano.easymobile.datasource.remote;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valdatra.log.LogUtils;
import com.valdatra.utils.DateUtils;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.remote.models.request.HasReceivedPODRequest;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.datasource.remote.services.MediaService;
import com.jalvano.easymobile.utils.WSUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MediaDataSource {

    @SuppressWarnings({"unused", "RedundantSuppression"})
    private static final String TAG = MediaDataSource.class.getSimpleName();

    /**
     * Service that every upload and the hasReceivedPOD check go through; assigned once by the
     * injected constructor.
     */
    MediaService _service;

    @Inject
    public MediaDataSource(MediaService service) {
        _service = service;
    }

    // POD (Slip delivery)
    public Single<Response<Void>> sendPicture(String pictureGuid, String filePath) {

        // The whole request is built inside this lambda, so the token below is the one current
        // when wrapRequestForTokenRefresh runs it.
        return WSUtils.wrapRequestForTokenRefresh(() -> {

            WSUtils.setWSInfoForCrashlytics("sendPicture", pictureGuid);

            String wsToken = EasyMobileApplication.getComponent().getWsToken();
            // A missing token aborts before any part is built, outside the retryWhen below, so it
            // is never retried here.
            if (wsToken == null) {
                throw new WSUtils.NoWsTokenException();
            }
            // Construct data to send
            RequestBody requestBodyToken = RequestBody.create(MediaType.parse("text/plain"), wsToken);
            RequestBody requestBodyGuid = RequestBody.create(MediaType.parse("text/plain"), pictureGuid);


            // fromCallable defers the file check to subscription, so every resubscription by
            // retryWhen checks again, and a photo removed in between fails with
            // FileNotFoundException, which is not retried.
            return Single.fromCallable(() -> {

                        File photo = new File(filePath);

                        if (!photo.exists()) {
                            throw new java.io.FileNotFoundException();
                        }
                        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/*"), photo);
                        // The form field is named picture and carries only the file's own name, so
                        // a path ending in /pod/abc.jpg is sent as abc.jpg.
                        return MultipartBody.Part.createFormData("picture", photo.getName(), requestBodyFile);
                    })
                    .flatMap(part -> _service.sendPicture(requestBodyToken, requestBodyGuid, part))
                    .doOnError(throwable -> LogUtils.logCrashlytics(TAG, "sendPicture error", throwable.getMessage()))
                    .retryWhen(errors -> errors.takeWhile(error -> {
                        // we retry ONLY on socket timeout
                        if (error instanceof SocketTimeoutException) {
                            // Letting the timeout through makes retryWhen resubscribe at once,
                            // with no delay and no limit on attempts.
                            return true;
                        }
                        // Throwing inside takeWhile ends the handler stream with that error, so
                        // the Single fails with it; a non-Exception Throwable is wrapped because
                        // the predicate may only throw Exception.
                        if (error instanceof Exception) {
                            throw (Exception) error;
                        } else {
                            throw new Exception(error);
                        }
                    }))
                    .subscribeOn(Schedulers.io());
        });
    }

    /**
     * Send the pod to the slip (order).
     */
    public Single<Response<Void>> sendPOD(int slipIdTMS, Date snapDate, String pictureGuid, String filePath) {

        // sendCall is a single attempt; the received check and the retries are added by
        // wrapForErrorsAndRetry.
        Single<Response<Void>> sendCall = WSUtils.wrapRequestForTokenRefresh(() -> {

            WSUtils.setWSInfoForCrashlytics("sendPOD", "slipIdTMS: " + slipIdTMS);

            String wsToken = EasyMobileApplication.getComponent().getWsToken();
            if (wsToken == null) {
                throw new WSUtils.NoWsTokenException();
            }
            // Current device time, formatted with the same pattern as snapDate and sent as its own
            // part next to the snap time.
            Date timeUTC = Calendar.getInstance().getTime();
            // Construct data to send
            RequestBody requestBodySnapDate = RequestBody.create(MediaType.parse("text/plain"), DateUtils.formatDate(snapDate, "yyyy-MM-dd HH:mm:ss"));
            RequestBody requestBodyTimeDate = RequestBody.create(MediaType.parse("text/plain"), DateUtils.formatDate(timeUTC, "yyyy-MM-dd HH:mm:ss"));
            RequestBody requestBodySlipId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(slipIdTMS));
            RequestBody requestBodyToken = RequestBody.create(MediaType.parse("text/plain"), wsToken);
            RequestBody requestBodyGuid = RequestBody.create(MediaType.parse("text/plain"), pictureGuid);

            return Single.fromCallable(() -> {

                        File photo = new File(filePath);

                        if (!photo.exists()) {
                            throw new java.io.FileNotFoundException();
                        }
                        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/*"), photo);
                        return MultipartBody.Part.createFormData("picture", photo.getName(), requestBodyFile);
                    })
                    .flatMap(part -> _service.sendPOD(requestBodyToken, requestBodyTimeDate, requestBodySnapDate, requestBodySlipId, requestBodyGuid, part))
                    .doOnError(throwable -> LogUtils.logCrashlytics(TAG, "sendPOD error", throwable.toString()))
                    .subscribeOn(Schedulers.io());
        });

        // Integer.valueOf selects the slip-id constructor. The request is built once, here, so its
        // network snapshot dates from this call and is reused by every retry.
        return wrapForErrorsAndRetry(sendCall, new HasReceivedPODRequest(Integer.valueOf(slipIdTMS)), "sendPOD");
    }


    /**
     * Send the pod, to no slip (order).
     */
    public Single<Response<Void>> sendUnscheduledPOD(Date deliveryDate, Integer storeIdTMS, List<com.jalvano.easymobile.models.entities.Package> packages, String pictureGuid, String filePath) {

        Single<Response<Void>> sendCall = WSUtils.wrapRequestForTokenRefresh(() -> {

            WSUtils.setWSInfoForCrashlytics("sendUnscheduledPOD", "pictureGuid: " + pictureGuid);

            String wsToken = EasyMobileApplication.getComponent().getWsToken();
            if (wsToken == null) {
                throw new WSUtils.NoWsTokenException();
            }

            // packages is serialized once with the WS Gson instance and sent as an
            // application/json part rather than text/plain.
            String jsonPackages = WSUtils.getGsonForWSRequests().toJson(packages);
            Date timeUTC = Calendar.getInstance().getTime();
            // Construct data to send
            RequestBody requestBodyDeliveryDate = RequestBody.create(MediaType.parse("text/plain"), DateUtils.formatDate(deliveryDate, "yyyy-MM-dd HH:mm:ss"));
            RequestBody requestBodyTimeDate = RequestBody.create(MediaType.parse("text/plain"), DateUtils.formatDate(timeUTC, "yyyy-MM-dd HH:mm:ss"));
            RequestBody requestBodyToken = RequestBody.create(MediaType.parse("text/plain"), wsToken);
            RequestBody requestBodyGuid = RequestBody.create(MediaType.parse("text/plain"), pictureGuid);
            // A null storeIdTMS reaches the service as a null part rather than as empty text.
            RequestBody requestBodyStoreIdTMS = storeIdTMS == null ? null :
                    RequestBody.create(MediaType.parse("text/plain"), String.valueOf(storeIdTMS));
            RequestBody requestBodyPackages = RequestBody.create(MediaType.parse("application/json"), jsonPackages);

            return Single.fromCallable(() -> {

                        File photo = new File(filePath);

                        if (!photo.exists()) {
                            throw new java.io.FileNotFoundException();
                        }
                        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/*"), photo);
                        return MultipartBody.Part.createFormData("picture", photo.getName(), requestBodyFile);
                    })
                    .flatMap(part -> _service.sendUnscheduledPOD(requestBodyToken, requestBodyTimeDate, requestBodyDeliveryDate, requestBodyGuid, requestBodyStoreIdTMS, requestBodyPackages, part))
                    .doOnError(throwable -> LogUtils.logCrashlytics(TAG, "sendUnscheduledPOD error", throwable.toString()))
                    .subscribeOn(Schedulers.io());
        });

        // Without a slip id, the received check identifies the POD by picture GUID through the
        // String constructor.
        return wrapForErrorsAndRetry(sendCall, new HasReceivedPODRequest(pictureGuid), "sendUnscheduledPOD");
    }


    /**
     * Wraps a single-attempt upload with three layers, in order: a received check on failure, 10
     * second retries on network errors, and a success fallback for a missing photo. type only
     * labels the log lines.
     */
    private Single<Response<Void>> wrapForErrorsAndRetry(Single<Response<Void>> sendCall, HasReceivedPODRequest hasReceivedPODRequest, String type) {

        // Inside compose, upstream is sendCall. Any error triggers hasReceivedPod. A true answer
        // replaces the error with Response.success(). A false answer subscribes sendCall once more
        // without a further check, and that outcome passes on as it is, as does an error from
        // hasReceivedPod.
        return sendCall
                .compose(upstream ->
                        upstream.onErrorResumeNext(throwable -> hasReceivedPod(hasReceivedPODRequest)
                                .flatMap(hasReceived -> hasReceived ? Single.just(Response.success()) : upstream)
                        )
                )
                .retryWhen(errors -> errors
                        .takeWhile(error -> {
                            // Every IOException except FileNotFoundException retries after 10
                            // seconds, with no limit, and resubscribes the whole composed chain,
                            // received check included. Example: the upload times out,
                            // hasReceivedPod answers false, and the second attempt times out too,
                            // so this logs "sendPOD will retry" and everything runs again.
                            if (error instanceof java.io.IOException && !(error instanceof java.io.FileNotFoundException)) {
                                FirebaseCrashlytics.getInstance().log(type + " will retry");
                                return true;
                            }
                            // Any other error, FileNotFoundException included, ends the retry
                            // stream and goes on to onErrorReturn.
                            if (error instanceof Exception) {
                                throw (Exception) error;
                            } else {
                                throw new Exception(error);
                            }
                        })
                        .delay(10, TimeUnit.SECONDS))
                .onErrorReturn(throwable -> {
                    // A missing photo resolves to an empty Response built with its no-argument
                    // constructor, not Response.success(), and the Single succeeds.
                    if ((throwable instanceof java.io.FileNotFoundException)) {
                        // we consider the call was just successful to be able to remove the send from the db
                        FirebaseCrashlytics.getInstance().log(type + " will NOT retry (File not found) and will complete normally");
                        return new Response<>();
                    }
                    throw (Exception) throwable;
                });
    }


    /**
     * Yields true only when the call succeeded and its result is true; && ensures getResult is
     * read and cast to boolean only after a success.
     */
    private Single<Boolean> hasReceivedPod(HasReceivedPODRequest hasReceivedPODRequest) {

        return WSUtils.wrapRequestForTokenRefresh(() -> {
                    WSUtils.setWSInfoForCrashlytics("hasReceivedPod", "request: " + hasReceivedPODRequest);
                    return _service.hasReceivedPOD(hasReceivedPODRequest);
                })
                .map(response -> response.isSuccess() && (boolean) response.getResult());
    }
}
