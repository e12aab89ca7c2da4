/*
 * Retrofit declaration of the delivery-driver endpoints: updating the driver's record, creating a
 * temporary driver and fetching global parameters. Each posts a JSON body and returns a Single of
 * the Response envelope.
 */
package com.jalvano.easymobile.datasource.remote.services;

import com.jalvano.easymobile.datasource.remote.models.request.CreateTempDeliveryDriverRequest;
import com.jalvano.easymobile.datasource.remote.models.request.GetGlobalParametersRequest;
import com.jalvano.easymobile.datasource.remote.models.request.UpdateDeliveryDriverInfoRequest;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.datasource.remote.models.response.result.CreateTempDeliveryDriverResult;
import com.jalvano.easymobile.models.GlobalParameters;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DeliveryDriverService {
    @POST("updateDeliveryDriverInformation") @Headers("Content-Type: application/json")
    Single<Response<Void>> updateDeliveryDriverInfo(@Body UpdateDeliveryDriverInfoRequest updateDeliveryDriverInfoRequest);

    /**
     * Returns the created deliverer's name in CreateTempDeliveryDriverResult.
     */
    @POST("createTemporaryDeliveryDriver") @Headers("Content-Type: application/json")
    Single<Response<CreateTempDeliveryDriverResult>> createTempDeliveryDriver(@Body CreateTempDeliveryDriverRequest createTempDeliveryDriverRequest);

    /**
     * The answer's result deserializes directly into the GlobalParameters model.
     */
    @POST("getGlobalParameters") @Headers("Content-Type: application/json")
    Single<Response<GlobalParameters>> getGlobalParameters(@Body GetGlobalParametersRequest getGlobalParametersRequest);
}
