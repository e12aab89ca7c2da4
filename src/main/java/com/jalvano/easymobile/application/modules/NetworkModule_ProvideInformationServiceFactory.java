/*
 * Supplies the InformationService by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideInformationService. The flow is the same as the other service factories:
 * the provider gives the shared Retrofit, the module builds the interface proxy, and the result is
 * checked for null.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.remote.services.InformationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideInformationServiceFactory
    implements Factory<InformationService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInformationServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InformationService get() {
    // Resolves Retrofit and calls the module method on each call, with no caching in this class.
    return provideInformationService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideInformationServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInformationServiceFactory(module, retrofitProvider);
  }

  public static InformationService provideInformationService(
      NetworkModule instance, Retrofit retrofit) {
    // Any null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInformationService(retrofit));
  }
}
