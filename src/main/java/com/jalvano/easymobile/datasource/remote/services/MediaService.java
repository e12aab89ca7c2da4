/*
 * Retrofit declaration of the media upload endpoints plus a POD receipt check. The three uploads
 * send multipart forms, with the token and metadata as named text parts and the image as a file
 * part. The check posts JSON and answers with a Boolean result.
 */
package com.jalvano.easymobile.datasource.remote.services;

import com.jalvano.easymobile.datasource.remote.models.request.HasReceivedPODRequest;
import com.jalvano.easymobile.datasource.remote.models.response.Response;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MediaService {
    @POST("sendPicture") @Multipart
    Single<Response<Void>> sendPicture(@Part("wsToken") RequestBody wsToken, @Part("guidPicture") RequestBody guidPicture, @Part MultipartBody.Part picture);

    /**
     * Sends a POD image for a scheduled slip, identified by slipIdTMS, with both the submission
     * time and the scan time.
     */
    @POST("sendPOD") @Multipart
    Single<Response<Void>> sendPOD(@Part("wsToken") RequestBody wsToken,
                              @Part("dateTime") RequestBody dateTime,
                              @Part("dateTimeScan") RequestBody dateTimeScan,
                              @Part("slipIdTMS") RequestBody slipIdTMS,
                              @Part("guidPicture") RequestBody guidPicture,
                              @Part MultipartBody.Part picture);

    @POST("sendUnscheduledPOD") @Multipart
    Single<Response<Void>> sendUnscheduledPOD(@Part("wsToken") RequestBody wsToken,
                                   @Part("dateTime") RequestBody dateTime,
                                   @Part("dateTimeScan") RequestBody dateTimeScan,
                                   @Part("guidPicture") RequestBody guidPicture,
                                   @Part("store_id") RequestBody storeId,
                                   @Part("packages") RequestBody packages,
                                   @Part MultipartBody.Part picture);

    /**
     * Unlike the uploads, this endpoint posts a JSON body. Its Boolean result can be null if the
     * envelope carries no result.
     */
    @POST("isReceivedPOD") @Headers("Content-Type: application/json")
    Single<Response<Boolean>> hasReceivedPOD(@Body HasReceivedPODRequest hasReceivedPODRequest);
}
