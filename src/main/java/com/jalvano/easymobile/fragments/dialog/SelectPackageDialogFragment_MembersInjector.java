/*
 * Supplies a SelectPackageDialogFragment with its SelectPackageViewModel. The constructor or
 * create keeps a Provider, and injectMembers takes one view model from it and writes it straight
 * into the fragment's _viewModel field through inject_viewModel.
 */
package com.jalvano.easymobile.fragments.dialog;

import com.jalvano.easymobile.viewmodels.SelectPackageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPackageDialogFragment_MembersInjector implements MembersInjector<SelectPackageDialogFragment> {
  private final Provider<SelectPackageViewModel> _viewModelProvider;

  public SelectPackageDialogFragment_MembersInjector(Provider<SelectPackageViewModel> _viewModelProvider) {
    this._viewModelProvider = _viewModelProvider;
  }

  public static MembersInjector<SelectPackageDialogFragment> create(
      Provider<SelectPackageViewModel> _viewModelProvider) {
    return new SelectPackageDialogFragment_MembersInjector(_viewModelProvider);
  }

  /**
   * Calls get on the provider on every injection, so whether fragments share one view model or
   * each get a new one depends on how the provider is bound.
   */
  @Override
  public void injectMembers(SelectPackageDialogFragment instance) {
    inject_viewModel(instance, _viewModelProvider.get());
  }

  public static void inject_viewModel(SelectPackageDialogFragment instance,
      SelectPackageViewModel _viewModel) {
    instance._viewModel = _viewModel;
  }
}
