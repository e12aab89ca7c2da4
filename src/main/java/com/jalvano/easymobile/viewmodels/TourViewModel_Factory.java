/*
 * Builds TourViewModel instances for Dagger from four providers, which the constructor or create
 * stores. Each get call pulls one value from every provider and hands them to newInstance, which
 * calls the view model constructor. Whether dependencies are shared between view models depends
 * only on what each provider returns, because the factory caches nothing.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.location.LocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TourViewModel_Factory implements Factory<TourViewModel> {
  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<LocationProvider> locProvider;

  private final Provider<ConcreteNextSlipManager> nextSlipManagerProvider;

  public TourViewModel_Factory(Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider, Provider<LocationProvider> locProvider,
      Provider<ConcreteNextSlipManager> nextSlipManagerProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.locProvider = locProvider;
    this.nextSlipManagerProvider = nextSlipManagerProvider;
  }

  @Override
  public TourViewModel get() {
    // Each provider is queried once per get, in constructor argument order, so every call builds a
    // new TourViewModel.
    return newInstance(informationRepositoryProvider.get(), deliveryRepositoryProvider.get(), locProvider.get(), nextSlipManagerProvider.get());
  }

  public static TourViewModel_Factory create(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<LocationProvider> locProvider,
      Provider<ConcreteNextSlipManager> nextSlipManagerProvider) {
    return new TourViewModel_Factory(informationRepositoryProvider, deliveryRepositoryProvider, locProvider, nextSlipManagerProvider);
  }

  // The slip manager arrives as Object and is cast on the next line, so an argument that is not a
  // ConcreteNextSlipManager throws ClassCastException here rather than failing at compile time.
  public static TourViewModel newInstance(InformationRepository informationRepository,
      DeliveryRepository deliveryRepository, LocationProvider loc,
      Object nextSlipManager) {
    return new TourViewModel(informationRepository, deliveryRepository, loc, (ConcreteNextSlipManager) nextSlipManager);
  }
}
