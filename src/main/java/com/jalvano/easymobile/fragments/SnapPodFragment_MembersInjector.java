/*
 * Sets SnapPodFragment's package-private _viewModel field from a Provider of SnapPodViewModel;
 * each injectMembers call asks the provider for a value and assigns it straight into the fragment.
 */
package com.jalvano.easymobile.fragments;

import com.jalvano.easymobile.viewmodels.SnapPodViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapPodFragment_MembersInjector implements MembersInjector<SnapPodFragment> {
  private final Provider<SnapPodViewModel> _viewModelProvider;

  public SnapPodFragment_MembersInjector(Provider<SnapPodViewModel> _viewModelProvider) {
    this._viewModelProvider = _viewModelProvider;
  }

  public static MembersInjector<SnapPodFragment> create(
      Provider<SnapPodViewModel> _viewModelProvider) {
    return new SnapPodFragment_MembersInjector(_viewModelProvider);
  }

  @Override
  public void injectMembers(SnapPodFragment instance) {
    // Whether this returns a new or shared instance depends on how the provider is bound.
    inject_viewModel(instance, _viewModelProvider.get());
  }

  public static void inject_viewModel(SnapPodFragment instance, SnapPodViewModel _viewModel) {
    instance._viewModel = _viewModel;
  }
}
