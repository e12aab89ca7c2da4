/*
 * Dagger members injector for ConfirmUnscheduledPackagesDialogFragment. It holds a Provider for
 * the view model. Each injectMembers call takes one value from that provider and writes it
 * straight into the fragment's package-private _viewModel field, which this class can reach
 * because it shares the fragment's package.
 */
package com.jalvano.easymobile.fragments.dialog;

import com.jalvano.easymobile.viewmodels.UnscheduledPackagesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "DaggerInjectionValidator",
    "unchecked",
    "rawtypes"
})
public final class ConfirmUnscheduledPackagesDialogFragment_MembersInjector implements MembersInjector<ConfirmUnscheduledPackagesDialogFragment> {
  private final Provider<UnscheduledPackagesViewModel> _viewModelProvider;

  public ConfirmUnscheduledPackagesDialogFragment_MembersInjector(
      Provider<UnscheduledPackagesViewModel> _viewModelProvider) {
    this._viewModelProvider = _viewModelProvider;
  }

  public static MembersInjector<ConfirmUnscheduledPackagesDialogFragment> create(
      Provider<UnscheduledPackagesViewModel> _viewModelProvider) {
    return new ConfirmUnscheduledPackagesDialogFragment_MembersInjector(_viewModelProvider);
  }

  @Override
  public void injectMembers(ConfirmUnscheduledPackagesDialogFragment instance) {
    // The provider is asked again on every injection. Whether that returns a new view model
    // depends on how the binding is scoped.
    inject_viewModel(instance, _viewModelProvider.get());
  }

  public static void inject_viewModel(ConfirmUnscheduledPackagesDialogFragment instance,
      UnscheduledPackagesViewModel _viewModel) {
    instance._viewModel = _viewModel;
  }
}
