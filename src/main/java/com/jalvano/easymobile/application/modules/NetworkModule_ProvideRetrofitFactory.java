/*
 * Supplies the shared Retrofit by passing the Constants from constantsProvider to
 * NetworkModule.provideRetrofit, which reads the base URL from it. Every service factory depends
 * on the Retrofit this binding yields.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.Constants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Constants> constantsProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module, Provider<Constants> constantsProvider) {
    this.module = module;
    this.constantsProvider = constantsProvider;
  }

  @Override
  public Retrofit get() {
    // Without an outer scope, each call would build a fresh OkHttp client and Retrofit.
    return provideRetrofit(module, constantsProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module, Provider<Constants> constantsProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, constantsProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Constants constants) {
    // Throws NullPointerException if the module returns null, so a service factory never receives
    // a null Retrofit.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofit(constants));
  }
}
