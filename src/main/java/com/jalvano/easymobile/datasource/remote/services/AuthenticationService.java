/*
 * Retrofit declaration of the account and authentication endpoints. Each method POSTs its request
 * object as a JSON body to a path relative to the configured base URL. The call returns an RxJava
 * Single that emits one Response envelope. Nothing runs until the Single is subscribed.
 */
package com.jalvano.easymobile.datasource.remote.services;

import com.jalvano.easymobile.datasource.remote.models.request.AuthenticationRefreshRequest;
import com.jalvano.easymobile.datasource.remote.models.request.AuthenticationRequest;
import com.jalvano.easymobile.datasource.remote.models.request.AuthenticationTokenRequest;
import com.jalvano.easymobile.datasource.remote.models.request.ChangePasswordRequest;
import com.jalvano.easymobile.datasource.remote.models.request.DeleteAccountRequest;
import com.jalvano.easymobile.datasource.remote.models.request.ForgotPasswordRequest;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.datasource.remote.models.response.result.AuthenticationResult;
import com.jalvano.easymobile.datasource.remote.models.response.result.ForgotPasswordResult;
import com.jalvano.easymobile.models.entities.DeliveryDriver;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthenticationService
{
    /**
     * Credential login. It returns the access and refresh tokens in AuthenticationResult.
     */
    @POST("authentificationDeliveryDriver") @Headers("Content-Type: application/json")
    Single<Response<AuthenticationResult>> authentication(@Body AuthenticationRequest authenticationRequest);

    /**
     * Exchanges a token for the full DeliveryDriver record rather than for new tokens.
     */
    @POST("authentificationToken") @Headers("Content-Type: application/json")
    Single<Response<DeliveryDriver>> authenticationToken(@Body AuthenticationTokenRequest authenticationTokenRequest);

    @POST("forgotPassword") @Headers("Content-Type: application/json")
    Single<Response<ForgotPasswordResult>> forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    /**
     * The Void result means only the envelope's success and error fields carry information.
     */
    @POST("deleteAccount") @Headers("Content-Type: application/json")
    Single<Response<Void>> deleteAccount(@Body DeleteAccountRequest deleteAccountRequest);

    /**
     * Obtains a fresh AuthenticationResult from a refresh request, in the same shape as a login
     * result.
     */
    @POST("authentificationRefresh") @Headers("Content-Type: application/json")
    Single<Response<AuthenticationResult>> authenticationRefresh(@Body AuthenticationRefreshRequest authenticationRefreshRequest);

    /**
     * A password change also answers with a new AuthenticationResult, so callers receive new
     * tokens from it.
     */
    @POST("changePassword") @Headers("Content-Type: application/json")
    Single<Response<AuthenticationResult>> changePassword(@Body ChangePasswordRequest changePasswordRequest);
}
