/*
 * Supplies a SelectShopDialogFragment with its SlipsViewModel. A Provider is held from
 * construction, and injectMembers pulls one value from it and assigns the fragment's
 * _slipsViewModel field through inject_slipsViewModel.
 */
package com.jalvano.easymobile.fragments.dialog;

import com.jalvano.easymobile.viewmodels.SlipsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectShopDialogFragment_MembersInjector implements MembersInjector<SelectShopDialogFragment> {
  private final Provider<SlipsViewModel> _slipsViewModelProvider;

  public SelectShopDialogFragment_MembersInjector(
      Provider<SlipsViewModel> _slipsViewModelProvider) {
    this._slipsViewModelProvider = _slipsViewModelProvider;
  }

  public static MembersInjector<SelectShopDialogFragment> create(
      Provider<SlipsViewModel> _slipsViewModelProvider) {
    return new SelectShopDialogFragment_MembersInjector(_slipsViewModelProvider);
  }

  @Override
  public void injectMembers(SelectShopDialogFragment instance) {
    inject_slipsViewModel(instance, _slipsViewModelProvider.get());
  }

  /**
   * Static, so the field can be set on an instance without a provider; it assigns the field
   * directly, so that field cannot be private.
   */
  public static void inject_slipsViewModel(SelectShopDialogFragment instance,
      SlipsViewModel _slipsViewModel) {
    instance._slipsViewModel = _slipsViewModel;
  }
}
