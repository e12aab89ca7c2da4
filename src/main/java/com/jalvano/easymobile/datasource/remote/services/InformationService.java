/*
 * Retrofit declaration of the lookup endpoints for a package, a single slip and the unused slips.
 * Each posts a JSON body and returns a Single Response. The slip results are built by
 * GetSlipInfoResult's custom deserializer when that deserializer is registered with Gson.
 */
package com.jalvano.easymobile.datasource.remote.services;

import com.jalvano.easymobile.datasource.remote.models.request.GetPackageInfoRequest;
import com.jalvano.easymobile.datasource.remote.models.request.GetSlipInfoRequest;
import com.jalvano.easymobile.datasource.remote.models.request.GetUnusedSlipsRequest;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.datasource.remote.models.response.result.GetPackageInfoResult;
import com.jalvano.easymobile.datasource.remote.models.response.result.GetSlipInfoResult;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface InformationService {
    @POST("getPackageInformation") @Headers("Content-Type: application/json")
    Single<Response<GetPackageInfoResult>> getPackageInformation(@Body GetPackageInfoRequest getPackageRequest);

    @POST("getSlipInformation") @Headers("Content-Type: application/json")
    Single<Response<GetSlipInfoResult>> getSlipInformation(@Body GetSlipInfoRequest getSlipInfoRequest);

    /**
     * The result is a list, so each element is a GetSlipInfoResult that goes through the same
     * per-slip restructuring.
     */
    @POST("getUnusedSlips") @Headers("Content-Type: application/json")
    Single<Response<List<GetSlipInfoResult>>> getUnusedSlips(@Body GetUnusedSlipsRequest getUnusedSlipsRequest);
}
