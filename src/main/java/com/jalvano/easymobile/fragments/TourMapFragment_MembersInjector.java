/*
 * Fills the tour view model field of a TourMapFragment. create wraps a provider, and each
 * injectMembers call asks that provider for a TourViewModel and assigns it through
 * inject_tourViewModel.
 */
package com.jalvano.easymobile.fragments;

import com.jalvano.easymobile.viewmodels.TourViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourMapFragment_MembersInjector implements MembersInjector<TourMapFragment> {
  private final Provider<TourViewModel> _tourViewModelProvider;

  public TourMapFragment_MembersInjector(Provider<TourViewModel> _tourViewModelProvider) {
    this._tourViewModelProvider = _tourViewModelProvider;
  }

  public static MembersInjector<TourMapFragment> create(Provider<TourViewModel> _tourViewModelProvider) {
    return new TourMapFragment_MembersInjector(_tourViewModelProvider);
  }

  @Override
  public void injectMembers(TourMapFragment instance) {
    inject_tourViewModel(instance, _tourViewModelProvider.get());
  }

  public static void inject_tourViewModel(TourMapFragment instance, TourViewModel _tourViewModel) {
    // Writes the field directly, so the fragment's field has to be visible from this package.
    instance._tourViewModel = _tourViewModel;
  }
}
