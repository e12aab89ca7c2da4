/*
 * Dagger factory that builds a ConcreteNextSlipManager from three providers. get asks each
 * provider for an instance on every call and passes them to newInstance, so whether managers share
 * repositories depends on how the providers are scoped. create wraps the providers in a new
 * factory, and newInstance lets callers build a manager from ready instances without providers.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.location.LocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConcreteNextSlipManager_Factory implements Factory<ConcreteNextSlipManager> {
  /**
   * Providers are held instead of instances, so dependencies are not resolved until get runs.
   */
  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<LocationProvider> locationProvider;

  public ConcreteNextSlipManager_Factory(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<LocationProvider> locationProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public ConcreteNextSlipManager get() {
    // The providers are queried in constructor parameter order: information, then delivery, then
    // location.
    return newInstance(informationRepositoryProvider.get(), deliveryRepositoryProvider.get(), locationProvider.get());
  }

  public static ConcreteNextSlipManager_Factory create(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<LocationProvider> locationProvider) {
    return new ConcreteNextSlipManager_Factory(informationRepositoryProvider, deliveryRepositoryProvider, locationProvider);
  }

  public static ConcreteNextSlipManager newInstance(InformationRepository informationRepository,
      DeliveryRepository deliveryRepository, LocationProvider locationProvider) {
    return new ConcreteNextSlipManager(informationRepository, deliveryRepository, locationProvider);
  }
}
