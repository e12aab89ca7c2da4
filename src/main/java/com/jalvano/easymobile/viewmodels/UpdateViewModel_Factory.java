/*
 * Dagger factory for UpdateViewModel that reads the login repository provider on each get and
 * calls the constructor. The factory itself creates a new object on every get, whatever the class
 * annotation says.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public UpdateViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public UpdateViewModel get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static UpdateViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new UpdateViewModel_Factory(loginRepositoryProvider);
  }

  public static UpdateViewModel newInstance(LoginRepository loginRepository) {
    return new UpdateViewModel(loginRepository);
  }
}
