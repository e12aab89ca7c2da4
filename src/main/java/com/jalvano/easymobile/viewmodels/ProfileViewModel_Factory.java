/*
 * Dagger factory for ProfileViewModel. It stores providers for the login and driver repositories.
 * Each get() asks both providers for a value and builds a new view model through newInstance,
 * which calls the injected constructor directly.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryDriverRepository;
import com.jalvano.easymobile.datasource.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DeliveryDriverRepository> driverRepositoryProvider;

  public ProfileViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeliveryDriverRepository> driverRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each call builds a new view model, which reads the logged-in user at that moment.
    return newInstance(loginRepositoryProvider.get(), driverRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeliveryDriverRepository> driverRepositoryProvider) {
    return new ProfileViewModel_Factory(loginRepositoryProvider, driverRepositoryProvider);
  }

  public static ProfileViewModel newInstance(LoginRepository loginRepository,
      DeliveryDriverRepository driverRepository) {
    // Construction here reads the logged-in user at once, so it needs a logged-in session just
    // like the injected path.
    return new ProfileViewModel(loginRepository, driverRepository);
  }
}
