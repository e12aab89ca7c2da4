/*
 * Retrofit GET whose full target comes from the @Url argument, replacing the base path, and whose
 * raw ResponseBody is emitted by a Single.
 */
package com.jalvano.easymobile.datasource.remote.services;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownloadService {
    @GET
    Single<ResponseBody> downloadFile(@Url String url);
}
