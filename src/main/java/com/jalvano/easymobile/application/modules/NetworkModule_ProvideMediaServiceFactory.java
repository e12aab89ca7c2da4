/*
 * Supplies the MediaService by taking the Retrofit from retrofitProvider and passing it to
 * NetworkModule.provideMediaService. Like its sibling factories, it holds only the module and the
 * provider and keeps no state between calls.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.remote.services.MediaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMediaServiceFactory implements Factory<MediaService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMediaServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MediaService get() {
    // The module method runs on every call; reuse of one instance depends on the scope around this
    // factory.
    return provideMediaService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMediaServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMediaServiceFactory(module, retrofitProvider);
  }

  public static MediaService provideMediaService(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null, so consumers never receive a null
    // MediaService.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMediaService(retrofit));
  }
}
