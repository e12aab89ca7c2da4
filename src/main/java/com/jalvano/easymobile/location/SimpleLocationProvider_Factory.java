/*
 * Factory that builds SimpleLocationProvider. get resolves the Context and GlobalParameters
 * providers at call time and hands them to newInstance, so each get call yields a new instance;
 * create only wraps the two providers.
 */
package com.jalvano.easymobile.location;

import android.content.Context;

import com.jalvano.easymobile.models.GlobalParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleLocationProvider_Factory implements Factory<SimpleLocationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<GlobalParameters> paramsProvider;

  public SimpleLocationProvider_Factory(
      Provider<Context> contextProvider, Provider<GlobalParameters> paramsProvider) {
    this.contextProvider = contextProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public SimpleLocationProvider get() {
    return newInstance(contextProvider.get(), paramsProvider.get());
  }

  public static SimpleLocationProvider_Factory create(
      Provider<Context> contextProvider, Provider<GlobalParameters> paramsProvider) {
    return new SimpleLocationProvider_Factory(contextProvider, paramsProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold both dependencies.
   */
  public static SimpleLocationProvider newInstance(Context context, GlobalParameters params) {
    return new SimpleLocationProvider(context, params);
  }
}
