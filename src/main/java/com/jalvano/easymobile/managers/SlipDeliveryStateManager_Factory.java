/*
 * Factory that builds SlipDeliveryStateManager. get resolves the InformationRepository and
 * DeliveryRepository providers at call time and passes both to newInstance, so each get call on
 * this factory builds a separate manager. create only wraps the two providers.
 */
package com.jalvano.easymobile.managers;

import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlipDeliveryStateManager_Factory implements Factory<SlipDeliveryStateManager> {
  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public SlipDeliveryStateManager_Factory(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  /**
   * Pulls both repositories from their providers each time it is called.
   */
  @Override
  public SlipDeliveryStateManager get() {
    return newInstance(informationRepositoryProvider.get(), deliveryRepositoryProvider.get());
  }

  public static SlipDeliveryStateManager_Factory create(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new SlipDeliveryStateManager_Factory(
        informationRepositoryProvider, deliveryRepositoryProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold both repositories.
   */
  public static SlipDeliveryStateManager newInstance(
      InformationRepository informationRepository, DeliveryRepository deliveryRepository) {
    return new SlipDeliveryStateManager(informationRepository, deliveryRepository);
  }
}
