/*
 * Sets SplashScreenActivity's injected login repository field, asking the provider for a new value
 * on each injectMembers call.
 */
package com.jalvano.easymobile.activities;

import com.jalvano.easymobile.datasource.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<LoginRepository> _loginRepositoryProvider;

  public SplashScreenActivity_MembersInjector(Provider<LoginRepository> _loginRepositoryProvider) {
    this._loginRepositoryProvider = _loginRepositoryProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(Provider<LoginRepository> _loginRepositoryProvider) {
    return new SplashScreenActivity_MembersInjector(_loginRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    inject_loginRepository(instance, _loginRepositoryProvider.get());
  }

  /**
   * The method is static and in the same package as the activity, because the target field is
   * package-private and the component writes it directly.
   */
  public static void inject_loginRepository(SplashScreenActivity instance, LoginRepository _loginRepository) {
    instance._loginRepository = _loginRepository;
  }
}
