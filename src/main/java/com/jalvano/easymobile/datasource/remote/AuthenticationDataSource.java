/*
 * Wraps the authentication service's calls for phone login, token login, token refresh, forgotten
 * password, password change and account deletion, building each request body from the arguments
 * and returning the service's Single. The login, token, refresh and forgot-password calls go
 * straight to the service. changePassword and deleteAccount pass a lambda to
 * WSUtils.wrapRequestForTokenRefresh, so the wrapper decides when the request is built and sent.
 * Most methods first record a call label for Crashlytics.
 */
package com.jalvano.easymobile.datasource.remote;

import com.jalvano.easymobile.datasource.remote.models.request.AuthenticationRefreshRequest;
import com.jalvano.easymobile.datasource.remote.models.request.AuthenticationRequest;
import com.jalvano.easymobile.datasource.remote.models.request.AuthenticationTokenRequest;
import com.jalvano.easymobile.datasource.remote.models.request.ChangePasswordRequest;
import com.jalvano.easymobile.datasource.remote.models.request.DeleteAccountRequest;
import com.jalvano.easymobile.datasource.remote.models.request.ForgotPasswordRequest;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.datasource.remote.models.response.result.AuthenticationResult;
import com.jalvano.easymobile.datasource.remote.models.response.result.ForgotPasswordResult;
import com.jalvano.easymobile.datasource.remote.services.AuthenticationService;
import com.jalvano.easymobile.models.entities.DeliveryDriver;
import com.jalvano.easymobile.utils.WSUtils;

import io.reactivex.Single;

import javax.inject.Inject;

public class AuthenticationDataSource {
    /**
     * Injected service; every method here delegates to it.
     */
    AuthenticationService _service;

    @Inject
    public AuthenticationDataSource(AuthenticationService service) {
        _service = service;
    }

    public Single<Response<AuthenticationResult>> authentication(String phone, String pass) {
        // The label is set when this method runs, not when the returned Single is subscribed, and
        // it carries the phone number.
        WSUtils.setWSInfoForCrashlytics("authentication", phone);
        return _service.authentication(new AuthenticationRequest(phone, pass));
    }

    public Single<Response<DeliveryDriver>> authenticationToken (String phone, String token) {
        // Only the call name is recorded here; neither the phone nor the token goes into the
        // label.
        WSUtils.setWSInfoForCrashlytics("authenticationToken");
        return _service.authenticationToken(new AuthenticationTokenRequest(phone, token));
    }

    public Single<Response<AuthenticationResult>> authenticationRefresh(String phone, String refreshToken) {
        WSUtils.setWSInfoForCrashlytics("authenticationRefresh");
        return _service.authenticationRefresh(new AuthenticationRefreshRequest(phone, refreshToken));
    }

    public Single<Response<ForgotPasswordResult>> forgotPassword(String phone) {
        // No Crashlytics label and no refresh wrapper; the request carries only the phone.
        return _service.forgotPassword(new ForgotPasswordRequest(phone));
    }

    public Single<Response<AuthenticationResult>> changePassword(ChangePasswordRequest request) {
        // The caller's ready-made request object is handed back each time the lambda runs, unlike
        // deleteAccount, which builds a new request per invocation.
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            WSUtils.setWSInfoForCrashlytics("changePassword");
            return _service.changePassword(request);
        });

    }

    /**
     * The request is built on each attempt, so a retry after a token refresh carries the new token.
     */
    public Single<Response<Void>> deleteAccount(int idDeliveryDriver) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            WSUtils.setWSInfoForCrashlytics("deletePassword");
            return _service.deleteAccount(new DeleteAccountRequest(idDeliveryDriver));
        });
    }
}
