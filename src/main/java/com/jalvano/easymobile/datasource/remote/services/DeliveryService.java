/*
 * Retrofit declaration of the delivery-round endpoints, together with integer ids for each web
 * service. The ids mark six services as mandatory and are lint-checked through the Service
 * annotation. Each endpoint posts its request as JSON and answers with a Response<Void>, so only
 * the success and error fields matter.
 */
package com.jalvano.easymobile.datasource.remote.services;

import androidx.annotation.IntDef;

import com.jalvano.easymobile.datasource.remote.models.request.EndDeliveryRequest;
import com.jalvano.easymobile.datasource.remote.models.request.SendDriverPositionRequest;
import com.jalvano.easymobile.datasource.remote.models.request.SendNotificationForStoreRequest;
import com.jalvano.easymobile.datasource.remote.models.request.StartDeliveryRequest;
import com.jalvano.easymobile.datasource.remote.models.request.StartLoadingRequest;
import com.jalvano.easymobile.datasource.remote.models.request.StepDeliveryRequest;
import com.jalvano.easymobile.datasource.remote.models.request.UnscheduledDeliveryFinishedRequest;
import com.jalvano.easymobile.datasource.remote.models.response.Response;

import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DeliveryService {
    /**
     * Each service has its own id from 1 to 8, in round order from loading to end.
     */
    int START_LOADING = 0x00000001;
    int START_DELIVERY = 0x00000002;
    int STEP_DELIVERY = 0x00000003;
    int DELIVERY_FINISHED = 0x00000004;

    int SEND_DRIVER_POSITION = 0x00000005;
    int UNSCHEDULED_DELIVERY_FINISHED = 0x00000006;
    int SEND_NOTIFICATION_FOR_STORE = 0x00000007;
    int END_DELIVERY_ROUND = 0x00000008;

    /**
     * Holds six of the eight ids. Only SEND_DRIVER_POSITION (5) and SEND_NOTIFICATION_FOR_STORE
     * (7) are left out.
     */
    int[] MANDATORY_WSS = { START_LOADING, START_DELIVERY, STEP_DELIVERY, DELIVERY_FINISHED, END_DELIVERY_ROUND, UNSCHEDULED_DELIVERY_FINISHED } ;


    /**
     * Linear scan of MANDATORY_WSS. For example, isMandatory(6) returns true, while isMandatory(5)
     * and any unknown id such as 0 return false.
     */
    static boolean isMandatory(int ws) {
        for (int ic: MANDATORY_WSS)
            if (ic == ws) return true;
        return false;
    }



    /**
     * Lets lint restrict int parameters annotated with Service to the eight ids above. It has no
     * effect at runtime.
     */
    @IntDef({START_LOADING, START_DELIVERY, STEP_DELIVERY, DELIVERY_FINISHED, SEND_DRIVER_POSITION, UNSCHEDULED_DELIVERY_FINISHED, SEND_NOTIFICATION_FOR_STORE, END_DELIVERY_ROUND})
    @Retention(RetentionPolicy.SOURCE)
    @interface Service {}

    @POST("startLoading") @Headers("Content-Type: application/json")
    Single<Response<Void>> startLoading(@Body StartLoadingRequest startLoadingRequest);

    @POST("startDelivery") @Headers("Content-Type: application/json")
    Single<Response<Void>> startDelivery(@Body StartDeliveryRequest startDeliveryRequest);

    @POST("stepDelivery") @Headers("Content-Type: application/json")
    Single<Response<Void>> stepDelivery(@Body StepDeliveryRequest stepDeliveryRequest);

    /**
     * Reuses the StepDeliveryRequest body shape but posts it to the deliveryFinished path instead
     * of stepDelivery.
     */
    @POST("deliveryFinished") @Headers("Content-Type: application/json")
    Single<Response<Void>> slipDeliveryFinished(@Body StepDeliveryRequest stepDeliveryRequest);

    @POST("sendDriverPosition") @Headers("Content-Type: application/json")
    Single<Response<Void>> sendDriverPosition(@Body SendDriverPositionRequest sendDriverPositionRequest);

    @POST("unscheduledDeliveryFinished") @Headers("Content-Type: application/json")
    Single<Response<Void>> unscheduledDeliveryFinished(@Body UnscheduledDeliveryFinishedRequest unscheduledDeliveryFinishedRequest);

    @POST("sendNotificationForStore") @Headers("Content-Type: application/json")
    Single<Response<Void>> sendNotificationForStore(@Body SendNotificationForStoreRequest sendNotificationForStoreRequest);

    @POST("endDeliveryRound") @Headers("Content-Type: application/json")
    Single<Response<Void>> endDeliveryRound(@Body EndDeliveryRequest endDeliveryRequest);
}
