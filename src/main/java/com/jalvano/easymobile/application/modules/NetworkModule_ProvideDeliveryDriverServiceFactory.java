/*
 * Supplies the DeliveryDriverService by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideDeliveryDriverService. It uses the same shared Retrofit as the other
 * service factories, so it gets the same base URL and interceptor.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.remote.services.DeliveryDriverService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDeliveryDriverServiceFactory
    implements Factory<DeliveryDriverService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDeliveryDriverServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliveryDriverService get() {
    // Each get() asks the provider for Retrofit and calls the module method again.
    return provideDeliveryDriverService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDeliveryDriverServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDeliveryDriverServiceFactory(module, retrofitProvider);
  }

  public static DeliveryDriverService provideDeliveryDriverService(
      NetworkModule instance, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException here, not a null service in the
    // consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeliveryDriverService(retrofit));
  }
}
