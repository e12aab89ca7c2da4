/*
 * Sets MainActivity's injected view model field, asking the provider for a value on each
 * injectMembers call.
 */
package com.jalvano.easymobile.activities;

import com.jalvano.easymobile.viewmodels.MainActivityViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityViewModel> _viewModelProvider;

  public MainActivity_MembersInjector(Provider<MainActivityViewModel> _viewModelProvider) {
    this._viewModelProvider = _viewModelProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainActivityViewModel> _viewModelProvider) {
    return new MainActivity_MembersInjector(_viewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    inject_viewModel(instance, _viewModelProvider.get());
  }

  /**
   * The method is static, so the component can set the field directly. It must live in
   * MainActivity's package because the field is package-private.
   */
  public static void inject_viewModel(MainActivity instance, MainActivityViewModel _viewModel) {
    instance._viewModel = _viewModel;
  }
}
