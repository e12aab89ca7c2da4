/*
 * Builds `SlipsViewModel` instances for Dagger from three providers. `create` wraps the providers,
 * and `get` resolves each provider on every call before passing the values to the constructor
 * through `newInstance`.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SlipsViewModel_Factory implements Factory<SlipsViewModel> {
  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<ConcreteNextSlipManager> nextSlipManagerProvider;

  public SlipsViewModel_Factory(Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<ConcreteNextSlipManager> nextSlipManagerProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.nextSlipManagerProvider = nextSlipManagerProvider;
  }

  @Override
  public SlipsViewModel get() {
    // Each call asks all three providers again, so whether instances are shared depends on their
    // bindings.
    return newInstance(informationRepositoryProvider.get(), deliveryRepositoryProvider.get(), nextSlipManagerProvider.get());
  }

  public static SlipsViewModel_Factory create(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<ConcreteNextSlipManager> nextSlipManagerProvider) {
    return new SlipsViewModel_Factory(informationRepositoryProvider, deliveryRepositoryProvider, nextSlipManagerProvider);
  }

  /**
   * The manager arrives as `Object` and is cast, so passing any other type throws
   * `ClassCastException` here.
   */
  public static SlipsViewModel newInstance(InformationRepository informationRepository,
      DeliveryRepository deliveryRepository, Object nextSlipManager) {
    return new SlipsViewModel(informationRepository, deliveryRepository, (ConcreteNextSlipManager) nextSlipManager);
  }
}
