/*
 * Declares the network bindings: one Retrofit over an OkHttp client, the web-service token read
 * from the LoginRepository, a shared Throwable stream, and six service interfaces that Retrofit
 * implements. Each service method takes the single Retrofit instance, so all services share its
 * base URL, JSON conversion, call adapter and interceptor. The token and the stream are told apart
 * from other String and Subject bindings by their @Named qualifiers.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.Constants;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.datasource.remote.services.AuthenticationService;
import com.jalvano.easymobile.datasource.remote.services.DeliveryDriverService;
import com.jalvano.easymobile.datasource.remote.services.DeliveryService;
import com.jalvano.easymobile.datasource.remote.services.DownloadService;
import com.jalvano.easymobile.datasource.remote.services.InformationService;
import com.jalvano.easymobile.datasource.remote.services.MediaService;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.utils.WSUtils;
import com.jalvano.easymobile.utils.network.ConnectivityInterceptor;

import dagger.Provides;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Constants constants) {
        // The ConnectivityInterceptor runs on every request sent through this client; since
        // Retrofit is @Singleton, the client is built once per component.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor(EasyMobileApplication.getInstance()))
                .build();

        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(constants.URL_WEBSERVICES)
                .addConverterFactory(GsonConverterFactory.create(WSUtils.getGsonForWSRequests()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }

    @Provides
    @Named("wsToken")
    public String provideWsToken(LoginRepository loginRepository) {
        LoggedInUser user = loginRepository.getLoggedInUser();

        // Falls back to the last logged user when nobody is logged in
        if (user == null) {
            user = loginRepository.getLastLoggedUser();
            if (user == null) {
                // With neither a current nor a last user, this binding yields null, which
                // NetworkModule_ProvideWsTokenFactory passes on without a null check.
                return null;
            }
        }

        return user.getToken();
    }

    @Provides
    @Singleton
    @Named("UserForbiddenStream")
    public Subject<Throwable> provideUserForbiddenStream() {
        return PublishSubject.create();
    }

    @Provides
    @Singleton
    public AuthenticationService provideAuthenticationService(Retrofit retrofit) {
        return retrofit.create(AuthenticationService.class);
    }

    @Provides
    @Singleton
    public DeliveryDriverService provideDeliveryDriverService(Retrofit retrofit) {
        return retrofit.create(DeliveryDriverService.class);
    }

    @Provides
    @Singleton
    public DeliveryService provideDeliveryService(Retrofit retrofit) {
        return retrofit.create(DeliveryService.class);
    }

    @Provides
    @Singleton
    public InformationService provideInformationService(Retrofit retrofit) {
        return retrofit.create(InformationService.class);
    }

    @Provides
    @Singleton
    public MediaService provideMediaService(Retrofit retrofit) {
        return retrofit.create(MediaService.class);
    }

    @Provides
    @Singleton
    public DownloadService provideDownloadService(Retrofit retrofit) {
        return retrofit.create(DownloadService.class);
    }

}
