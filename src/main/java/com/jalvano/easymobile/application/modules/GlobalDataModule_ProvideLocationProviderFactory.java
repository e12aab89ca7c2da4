/*
 * Builds a LocationProvider from the GlobalParameters that globalParamsProvider yields, by calling
 * GlobalDataModule.provideLocationProvider. This chains onto the GlobalParameters binding, which
 * itself depends on the LoggedInUser, so one get() here can resolve that whole chain of providers.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.location.LocationProvider;
import com.jalvano.easymobile.models.GlobalParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDataModule_ProvideLocationProviderFactory
    implements Factory<LocationProvider> {
  private final GlobalDataModule module;

  private final Provider<GlobalParameters> globalParamsProvider;

  public GlobalDataModule_ProvideLocationProviderFactory(
      GlobalDataModule module, Provider<GlobalParameters> globalParamsProvider) {
    this.module = module;
    this.globalParamsProvider = globalParamsProvider;
  }

  @Override
  public LocationProvider get() {
    // Resolves the parameters on each call, so any scoping must come from whatever supplies this
    // factory.
    return provideLocationProvider(module, globalParamsProvider.get());
  }

  public static GlobalDataModule_ProvideLocationProviderFactory create(
      GlobalDataModule module, Provider<GlobalParameters> globalParamsProvider) {
    return new GlobalDataModule_ProvideLocationProviderFactory(module, globalParamsProvider);
  }

  public static LocationProvider provideLocationProvider(
      GlobalDataModule instance, GlobalParameters globalParams) {
    // A null from the module method raises NullPointerException here and is never returned.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLocationProvider(globalParams));
  }
}
