/*
 * Dagger factory for UnscheduledPackagesViewModel that keeps the two repository providers. Each
 * get reads every provider once and passes the values to newInstance, which calls the injected
 * constructor. The factory caches nothing, so each get returns a new view model.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnscheduledPackagesViewModel_Factory implements Factory<UnscheduledPackagesViewModel> {
  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public UnscheduledPackagesViewModel_Factory(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public UnscheduledPackagesViewModel get() {
    return newInstance(informationRepositoryProvider.get(), deliveryRepositoryProvider.get());
  }

  public static UnscheduledPackagesViewModel_Factory create(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new UnscheduledPackagesViewModel_Factory(informationRepositoryProvider, deliveryRepositoryProvider);
  }

  public static UnscheduledPackagesViewModel newInstance(
      InformationRepository informationRepository, DeliveryRepository deliveryRepository) {
    // Lets code that already holds both repositories build the view model without going through
    // providers.
    return new UnscheduledPackagesViewModel(informationRepository, deliveryRepository);
  }
}
