/*
 * Factory that builds FusedLocationProvider. get resolves the Context and GlobalParameters
 * providers at call time and passes them to newInstance, so each get call yields a new instance;
 * create only wraps the two providers.
 */
package com.jalvano.easymobile.location;

import android.content.Context;

import com.jalvano.easymobile.models.GlobalParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FusedLocationProvider_Factory implements Factory<FusedLocationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<GlobalParameters> paramsProvider;

  public FusedLocationProvider_Factory(
      Provider<Context> contextProvider, Provider<GlobalParameters> paramsProvider) {
    this.contextProvider = contextProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public FusedLocationProvider get() {
    return newInstance(contextProvider.get(), paramsProvider.get());
  }

  public static FusedLocationProvider_Factory create(
      Provider<Context> contextProvider, Provider<GlobalParameters> paramsProvider) {
    return new FusedLocationProvider_Factory(contextProvider, paramsProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold both dependencies.
   */
  public static FusedLocationProvider newInstance(Context context, GlobalParameters params) {
    return new FusedLocationProvider(context, params);
  }
}
