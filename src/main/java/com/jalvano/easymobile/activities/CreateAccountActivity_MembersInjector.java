/*
 * Sets CreateAccountActivity's view model field from a Provider. create and the constructor only
 * store the provider. Each injectMembers call takes a fresh value from it and assigns the
 * package-visible field directly, which is why that field cannot be private.
 */
package com.jalvano.easymobile.activities;

import com.jalvano.easymobile.viewmodels.CreateAccountViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  private final Provider<CreateAccountViewModel> _viewModelProvider;

  public CreateAccountActivity_MembersInjector(Provider<CreateAccountViewModel> _viewModelProvider) {
    this._viewModelProvider = _viewModelProvider;
  }

  public static MembersInjector<CreateAccountActivity> create(
      Provider<CreateAccountViewModel> _viewModelProvider) {
    return new CreateAccountActivity_MembersInjector(_viewModelProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    inject_viewModel(instance, _viewModelProvider.get());
  }

  public static void inject_viewModel(CreateAccountActivity instance,
      CreateAccountViewModel _viewModel) {
    // Direct field assignment works only because this class shares the activity's package.
    instance._viewModel = _viewModel;
  }
}
