/*
 * Yields the LoggedInUser by fetching a LoginRepository from loginRepositoryProvider and passing
 * it to GlobalDataModule.provideLoggedInUser. This sits at the root of the chain that
 * GlobalParameters and LocationProvider build on, so a failure here stops those bindings too.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.models.LoggedInUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDataModule_ProvideLoggedInUserFactory
    implements Factory<LoggedInUser> {
  private final GlobalDataModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public GlobalDataModule_ProvideLoggedInUserFactory(
      GlobalDataModule module, Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoggedInUser get() {
    // The repository is fetched and the module method is run again on every call.
    return provideLoggedInUser(module, loginRepositoryProvider.get());
  }

  public static GlobalDataModule_ProvideLoggedInUserFactory create(
      GlobalDataModule module, Provider<LoginRepository> loginRepositoryProvider) {
    return new GlobalDataModule_ProvideLoggedInUserFactory(module, loginRepositoryProvider);
  }

  public static LoggedInUser provideLoggedInUser(
      GlobalDataModule instance, LoginRepository loginRepository) {
    // If the module returns no user, this throws NullPointerException, so no null LoggedInUser can
    // be injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoggedInUser(loginRepository));
  }
}
