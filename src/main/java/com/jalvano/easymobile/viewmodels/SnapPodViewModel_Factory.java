/*
 * Builds `SnapPodViewModel` instances for Dagger from repository and location providers. `create`
 * wraps the three providers, and `get` resolves each provider on every call and passes the values
 * to the constructor through `newInstance`. No instance is cached here.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.location.LocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SnapPodViewModel_Factory implements Factory<SnapPodViewModel> {
  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<LocationProvider> locProvider;

  public SnapPodViewModel_Factory(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<LocationProvider> locProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.locProvider = locProvider;
  }

  @Override
  public SnapPodViewModel get() {
    // Each call asks all three providers again, so every `get` builds a new view model.
    return newInstance(informationRepositoryProvider.get(), deliveryRepositoryProvider.get(), locProvider.get());
  }

  public static SnapPodViewModel_Factory create(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<LocationProvider> locProvider) {
    return new SnapPodViewModel_Factory(informationRepositoryProvider, deliveryRepositoryProvider, locProvider);
  }

  /**
   * Calls the injected constructor directly with the values given.
   */
  public static SnapPodViewModel newInstance(InformationRepository informationRepository,
      DeliveryRepository deliveryRepository, LocationProvider locProvider) {
    return new SnapPodViewModel(informationRepository, deliveryRepository, locProvider);
  }
}
