/*
 * Supplies a SlipsFragment with its SlipsViewModel by writing the field directly: injectMembers
 * asks the provider for a value on each call and passes it to the static helper, which assigns the
 * fragment's _slipsViewModel.
 */
package com.jalvano.easymobile.fragments;

import com.jalvano.easymobile.viewmodels.SlipsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlipsFragment_MembersInjector implements MembersInjector<SlipsFragment> {
  private final Provider<SlipsViewModel> _slipsViewModelProvider;

  public SlipsFragment_MembersInjector(Provider<SlipsViewModel> _slipsViewModelProvider) {
    this._slipsViewModelProvider = _slipsViewModelProvider;
  }

  public static MembersInjector<SlipsFragment> create(
      Provider<SlipsViewModel> _slipsViewModelProvider) {
    return new SlipsFragment_MembersInjector(_slipsViewModelProvider);
  }

  @Override
  public void injectMembers(SlipsFragment instance) {
    inject_slipsViewModel(instance, _slipsViewModelProvider.get());
  }

  public static void inject_slipsViewModel(SlipsFragment instance,
      SlipsViewModel _slipsViewModel) {
    // A direct field write from another class, so _slipsViewModel must not be private.
    instance._slipsViewModel = _slipsViewModel;
  }
}
