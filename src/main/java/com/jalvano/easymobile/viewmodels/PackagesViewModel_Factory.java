/*
 * Dagger factory for PackagesViewModel. It holds a provider for each of the three constructor
 * dependencies and, on each get(), asks each one for a value and builds a new view model through
 * newInstance. The static create wraps given providers in a new factory, while newInstance
 * constructs directly from ready dependencies.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.managers.SlipDeliveryStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackagesViewModel_Factory implements Factory<PackagesViewModel> {
  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<SlipDeliveryStateManager> slipDeliveryStateManagerProvider;

  public PackagesViewModel_Factory(Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<SlipDeliveryStateManager> slipDeliveryStateManagerProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.slipDeliveryStateManagerProvider = slipDeliveryStateManagerProvider;
  }

  @Override
  public PackagesViewModel get() {
    // A new view model per call, each with its own slip subscription and composite; arguments
    // follow the constructor order of information repository, delivery repository and state
    // manager.
    return newInstance(informationRepositoryProvider.get(), deliveryRepositoryProvider.get(), slipDeliveryStateManagerProvider.get());
  }

  public static PackagesViewModel_Factory create(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<SlipDeliveryStateManager> slipDeliveryStateManagerProvider) {
    return new PackagesViewModel_Factory(informationRepositoryProvider, deliveryRepositoryProvider, slipDeliveryStateManagerProvider);
  }

  public static PackagesViewModel newInstance(InformationRepository informationRepository,
      DeliveryRepository deliveryRepository, SlipDeliveryStateManager slipDeliveryStateManager) {
    // Skips the providers entirely; the caller supplies all three dependencies.
    return new PackagesViewModel(informationRepository, deliveryRepository, slipDeliveryStateManager);
  }
}
