/*
 * Supplies a StartUnscheduledDeliveryDialogFragment with its UnscheduledPackagesViewModel. The
 * constructor or create keeps a Provider, and injectMembers takes one instance from it and stores
 * it in the fragment's _viewModel field through inject_viewModel.
 */
package com.jalvano.easymobile.fragments.dialog;

import com.jalvano.easymobile.viewmodels.UnscheduledPackagesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartUnscheduledDeliveryDialogFragment_MembersInjector implements MembersInjector<StartUnscheduledDeliveryDialogFragment> {
  private final Provider<UnscheduledPackagesViewModel> _viewModelProvider;

  public StartUnscheduledDeliveryDialogFragment_MembersInjector(
      Provider<UnscheduledPackagesViewModel> _viewModelProvider) {
    this._viewModelProvider = _viewModelProvider;
  }

  public static MembersInjector<StartUnscheduledDeliveryDialogFragment> create(
      Provider<UnscheduledPackagesViewModel> _viewModelProvider) {
    return new StartUnscheduledDeliveryDialogFragment_MembersInjector(_viewModelProvider);
  }

  @Override
  public void injectMembers(StartUnscheduledDeliveryDialogFragment instance) {
    // A new get call happens on each injection, so sharing of the view model between fragments
    // follows the provider's binding.
    inject_viewModel(instance, _viewModelProvider.get());
  }

  public static void inject_viewModel(StartUnscheduledDeliveryDialogFragment instance,
      UnscheduledPackagesViewModel _viewModel) {
    instance._viewModel = _viewModel;
  }
}
