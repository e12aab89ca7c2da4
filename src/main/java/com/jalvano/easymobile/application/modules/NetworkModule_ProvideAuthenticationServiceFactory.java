/*
 * Yields the AuthenticationService by taking the Retrofit from retrofitProvider and passing it to
 * NetworkModule.provideAuthenticationService. Dagger calls get(), while create and the static
 * method let code build or bypass the factory.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.remote.services.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthenticationServiceFactory
    implements Factory<AuthenticationService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthenticationServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationService get() {
    // The Retrofit provider is queried on every call; reuse of one service instance depends on the
    // scope applied outside this class.
    return provideAuthenticationService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthenticationServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthenticationServiceFactory(module, retrofitProvider);
  }

  public static AuthenticationService provideAuthenticationService(
      NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, so a null service is never handed
    // out.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAuthenticationService(retrofit));
  }
}
