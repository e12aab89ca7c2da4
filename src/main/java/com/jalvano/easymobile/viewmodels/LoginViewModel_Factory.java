/*
 * Dagger factory for LoginViewModel, built from providers of the login repository and the
 * database. get pulls a value from each and passes them to newInstance, which calls the
 * constructor directly; create wraps the two providers.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<EasyMobileDatabase> databaseProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<EasyMobileDatabase> databaseProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Builds a new LoginViewModel on every call.
    return newInstance(loginRepositoryProvider.get(), databaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<EasyMobileDatabase> databaseProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, databaseProvider);
  }

  public static LoginViewModel newInstance(LoginRepository loginRepository,
      EasyMobileDatabase database) {
    return new LoginViewModel(loginRepository, database);
  }
}
