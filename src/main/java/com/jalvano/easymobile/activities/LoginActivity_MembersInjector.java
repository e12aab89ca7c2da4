/*
 * Sets LoginActivity's view model field from a Provider. create and the constructor only keep the
 * provider. Each injectMembers call fetches a value and writes it straight into the activity's
 * package-visible field, so that field must stay non-private and in this package.
 */
package com.jalvano.easymobile.activities;

import com.jalvano.easymobile.viewmodels.LoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel> _loginViewModelProvider;

  public LoginActivity_MembersInjector(Provider<LoginViewModel> _loginViewModelProvider) {
    this._loginViewModelProvider = _loginViewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginViewModel> _loginViewModelProvider) {
    return new LoginActivity_MembersInjector(_loginViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A new get() runs on every injection, so the provider alone decides whether instances are
    // shared.
    inject_loginViewModel(instance, _loginViewModelProvider.get());
  }

  public static void inject_loginViewModel(LoginActivity instance, LoginViewModel _loginViewModel) {
    instance._loginViewModel = _loginViewModel;
  }
}
