/*
 * Sets a scan screen's view model and delivery round fields, taking each value from its own
 * provider by calling get. injectMembers runs the view model step first and the delivery round
 * step second. The static inject_ methods let a caller set either field on its own. Both fields
 * are written directly, so they must be reachable from this package.
 */
package com.jalvano.easymobile.fragments;

import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.viewmodels.ScanViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  /**
   * Kept as providers rather than values, so they are asked only when injectMembers runs.
   */
  private final Provider<ScanViewModel> _scanViewModelProvider;

  private final Provider<DeliveryRound> _deliveryRoundProvider;

  public ScanFragment_MembersInjector(Provider<ScanViewModel> _scanViewModelProvider,
      Provider<DeliveryRound> _deliveryRoundProvider) {
    this._scanViewModelProvider = _scanViewModelProvider;
    this._deliveryRoundProvider = _deliveryRoundProvider;
  }

  public static MembersInjector<ScanFragment> create(
      Provider<ScanViewModel> _scanViewModelProvider,
      Provider<DeliveryRound> _deliveryRoundProvider) {
    return new ScanFragment_MembersInjector(_scanViewModelProvider, _deliveryRoundProvider);
  }

  @Override
  public void injectMembers(ScanFragment instance) {
    // Each injectMembers call asks both providers again and takes whatever they return at that
    // moment.
    inject_scanViewModel(instance, _scanViewModelProvider.get());
    inject_deliveryRound(instance, _deliveryRoundProvider.get());
  }

  public static void inject_scanViewModel(ScanFragment instance, ScanViewModel _scanViewModel) {
    instance._scanViewModel = _scanViewModel;
  }

  public static void inject_deliveryRound(ScanFragment instance, DeliveryRound _deliveryRound) {
    instance._deliveryRound = _deliveryRound;
  }
}
