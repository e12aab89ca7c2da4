/*
 * Supplies a SwitchServerDialogFragment with its ChangeServerViewModel. A Provider is kept from
 * construction, and injectMembers asks it for a view model and assigns the fragment's _viewModel
 * field through inject_viewModel.
 */
package com.jalvano.easymobile.fragments.dialog;

import com.jalvano.easymobile.viewmodels.ChangeServerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchServerDialogFragment_MembersInjector implements MembersInjector<SwitchServerDialogFragment> {
  private final Provider<ChangeServerViewModel> _viewModelProvider;

  public SwitchServerDialogFragment_MembersInjector(
      Provider<ChangeServerViewModel> _viewModelProvider) {
    this._viewModelProvider = _viewModelProvider;
  }

  public static MembersInjector<SwitchServerDialogFragment> create(
      Provider<ChangeServerViewModel> _viewModelProvider) {
    return new SwitchServerDialogFragment_MembersInjector(_viewModelProvider);
  }

  @Override
  public void injectMembers(SwitchServerDialogFragment instance) {
    inject_viewModel(instance, _viewModelProvider.get());
  }

  /**
   * Static, so callers can set the field on an instance without holding a provider.
   */
  public static void inject_viewModel(SwitchServerDialogFragment instance,
      ChangeServerViewModel _viewModel) {
    instance._viewModel = _viewModel;
  }
}
