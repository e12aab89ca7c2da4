/*
 * Fills HomeFragment's two injected view-model fields from their providers. Each injectMembers
 * call takes one instance from each provider and writes it straight into the fields, which must
 * therefore be visible within the package.
 */
package com.jalvano.easymobile.fragments;

import com.jalvano.easymobile.viewmodels.HomeViewModel;
import com.jalvano.easymobile.viewmodels.UpdateViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeViewModel> _homeViewModelProvider;

  private final Provider<UpdateViewModel> _updateViewModelProvider;

  public HomeFragment_MembersInjector(Provider<HomeViewModel> _homeViewModelProvider,
      Provider<UpdateViewModel> _updateViewModelProvider) {
    this._homeViewModelProvider = _homeViewModelProvider;
    this._updateViewModelProvider = _updateViewModelProvider;
  }

  /**
   * A factory form of the constructor; it only keeps the providers and asks them for nothing yet.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<HomeViewModel> _homeViewModelProvider,
      Provider<UpdateViewModel> _updateViewModelProvider) {
    return new HomeFragment_MembersInjector(_homeViewModelProvider, _updateViewModelProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The home view model is set before the update view model, and each get call runs the provider
    // again.
    inject_homeViewModel(instance, _homeViewModelProvider.get());
    inject_updateViewModel(instance, _updateViewModelProvider.get());
  }

  public static void inject_homeViewModel(HomeFragment instance, HomeViewModel _homeViewModel) {
    instance._homeViewModel = _homeViewModel;
  }

  public static void inject_updateViewModel(HomeFragment instance,
      UpdateViewModel _updateViewModel) {
    instance._updateViewModel = _updateViewModel;
  }
}
