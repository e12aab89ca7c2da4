/*
 * Builds ScanViewModel instances for Dagger through its Factory interface. It keeps one Provider
 * per constructor argument; get asks each Provider for a value in argument order and passes them
 * to newInstance, so every call yields a new view model. create is the static way to wire the
 * factory, and newInstance builds a view model from values a caller already holds.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.location.LocationProvider;
import com.jalvano.easymobile.managers.SlipDeliveryStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<SlipDeliveryStateManager> slipDeliveryStateManagerProvider;

  private final Provider<LocationProvider> locProvider;

  public ScanViewModel_Factory(Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<SlipDeliveryStateManager> slipDeliveryStateManagerProvider,
      Provider<LocationProvider> locProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.slipDeliveryStateManagerProvider = slipDeliveryStateManagerProvider;
    this.locProvider = locProvider;
  }

  @Override
  public ScanViewModel get() {
    // Each Provider is asked again on every call, so each dependency's scoping decides whether
    // view models share that instance.
    return newInstance(informationRepositoryProvider.get(), deliveryRepositoryProvider.get(), slipDeliveryStateManagerProvider.get(), locProvider.get());
  }

  public static ScanViewModel_Factory create(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<SlipDeliveryStateManager> slipDeliveryStateManagerProvider,
      Provider<LocationProvider> locProvider) {
    return new ScanViewModel_Factory(informationRepositoryProvider, deliveryRepositoryProvider, slipDeliveryStateManagerProvider, locProvider);
  }

  public static ScanViewModel newInstance(InformationRepository informationRepository,
      DeliveryRepository deliveryRepository, SlipDeliveryStateManager slipDeliveryStateManager,
      LocationProvider locProvider) {
    return new ScanViewModel(informationRepository, deliveryRepository, slipDeliveryStateManager, locProvider);
  }
}
