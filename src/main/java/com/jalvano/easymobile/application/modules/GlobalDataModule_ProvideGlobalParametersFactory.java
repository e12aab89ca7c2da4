/*
 * Supplies GlobalParameters by taking the current LoggedInUser from loggedInUserProvider and
 * passing it to GlobalDataModule.provideGlobalParameters. Dagger calls get(), while create and the
 * static provideGlobalParameters let callers build the factory or skip it.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.models.GlobalParameters;
import com.jalvano.easymobile.models.LoggedInUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDataModule_ProvideGlobalParametersFactory implements Factory<GlobalParameters> {
  private final GlobalDataModule module;

  private final Provider<LoggedInUser> loggedInUserProvider;

  public GlobalDataModule_ProvideGlobalParametersFactory(
      GlobalDataModule module, Provider<LoggedInUser> loggedInUserProvider) {
    this.module = module;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public GlobalParameters get() {
    // Nothing is cached here, so each get() fetches the user again and runs the module method
    // again.
    return provideGlobalParameters(module, loggedInUserProvider.get());
  }

  public static GlobalDataModule_ProvideGlobalParametersFactory create(
      GlobalDataModule module, Provider<LoggedInUser> loggedInUserProvider) {
    return new GlobalDataModule_ProvideGlobalParametersFactory(module, loggedInUserProvider);
  }

  public static GlobalParameters provideGlobalParameters(
      GlobalDataModule instance, LoggedInUser loggedInUser) {
    // Throws NullPointerException when the module method returns null, so a missing value fails at
    // injection and not later in a consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGlobalParameters(loggedInUser));
  }
}
