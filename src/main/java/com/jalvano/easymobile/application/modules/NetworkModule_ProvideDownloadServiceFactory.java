/*
 * Supplies the DownloadService by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideDownloadService. Downloads therefore go through the same OkHttp client and
 * interceptor as all other services.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.remote.services.DownloadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDownloadServiceFactory
    implements Factory<DownloadService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDownloadServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownloadService get() {
    // The module method runs again on each call; this class holds no instance of its own.
    return provideDownloadService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDownloadServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDownloadServiceFactory(module, retrofitProvider);
  }

  public static DownloadService provideDownloadService(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDownloadService(retrofit));
  }
}
