/*
 * Supplies the DeliveryService by handing the Retrofit from retrofitProvider to
 * NetworkModule.provideDeliveryService. Dagger reaches it through get(), and other code can use
 * create or the static method.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.remote.services.DeliveryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDeliveryServiceFactory
    implements Factory<DeliveryService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDeliveryServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliveryService get() {
    // No result is kept, so every call repeats the provider lookup and the module call.
    return provideDeliveryService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDeliveryServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDeliveryServiceFactory(module, retrofitProvider);
  }

  public static DeliveryService provideDeliveryService(NetworkModule instance, Retrofit retrofit) {
    // Rejects a null from the module with NullPointerException, so injection never yields a null
    // DeliveryService.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeliveryService(retrofit));
  }
}
