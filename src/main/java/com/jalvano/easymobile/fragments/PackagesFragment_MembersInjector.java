/*
 * Gives a PackagesFragment its view model. create wraps a provider, and injectMembers takes a
 * PackagesViewModel from that provider and writes it straight into the fragment's
 * _packagesViewModel field.
 */
package com.jalvano.easymobile.fragments;

import com.jalvano.easymobile.viewmodels.PackagesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackagesFragment_MembersInjector implements MembersInjector<PackagesFragment> {
  private final Provider<PackagesViewModel> _packagesViewModelProvider;

  public PackagesFragment_MembersInjector(
      Provider<PackagesViewModel> _packagesViewModelProvider) {
    this._packagesViewModelProvider = _packagesViewModelProvider;
  }

  public static MembersInjector<PackagesFragment> create(
      Provider<PackagesViewModel> _packagesViewModelProvider) {
    return new PackagesFragment_MembersInjector(_packagesViewModelProvider);
  }

  @Override
  public void injectMembers(PackagesFragment instance) {
    // Calls get on the provider once per injection. Whether that returns a shared instance depends
    // on the provider passed to create.
    inject_packagesViewModel(instance, _packagesViewModelProvider.get());
  }

  public static void inject_packagesViewModel(PackagesFragment instance,
      PackagesViewModel _packagesViewModel) {
    instance._packagesViewModel = _packagesViewModel;
  }
}
