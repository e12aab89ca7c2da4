/*
 * Fills the view model field of a ChangePasswordDialogFragment. create wraps a provider, and each
 * injectMembers call asks it for a ChangePasswordViewModel and assigns it through
 * inject_viewModel; the fragment calls this from onCreate through the application component.
 */
package com.jalvano.easymobile.fragments.dialog;

import com.jalvano.easymobile.viewmodels.ChangePasswordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordDialogFragment_MembersInjector implements MembersInjector<ChangePasswordDialogFragment> {
  private final Provider<ChangePasswordViewModel> _viewModelProvider;

  public ChangePasswordDialogFragment_MembersInjector(Provider<ChangePasswordViewModel> _viewModelProvider) {
    this._viewModelProvider = _viewModelProvider;
  }

  public static MembersInjector<ChangePasswordDialogFragment> create(Provider<ChangePasswordViewModel> _viewModelProvider) {
    return new ChangePasswordDialogFragment_MembersInjector(_viewModelProvider);
  }

  @Override
  public void injectMembers(ChangePasswordDialogFragment instance) {
    inject_viewModel(instance, _viewModelProvider.get());
  }

  public static void inject_viewModel(ChangePasswordDialogFragment instance, ChangePasswordViewModel _viewModel) {
    // Writes the field directly, so the fragment's @Inject field must be reachable from this
    // package.
    instance._viewModel = _viewModel;
  }
}
