/*
 * Factory for the current delivery round. Each get resolves the delivery repository and the
 * logged-in user through their providers, then hands both to
 * GlobalDataModule.provideCurrentDeliveryRound; the static helper accepts both values directly.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.LoggedInUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDataModule_ProvideCurrentDeliveryRoundFactory implements Factory<DeliveryRound> {
  private final GlobalDataModule module;

  /**
   * Both dependencies are Providers, so nothing is resolved until get is called.
   */
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<LoggedInUser> loggedInUserProvider;

  public GlobalDataModule_ProvideCurrentDeliveryRoundFactory(GlobalDataModule module,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<LoggedInUser> loggedInUserProvider) {
    this.module = module;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public DeliveryRound get() {
    // Each call fetches the repository and the current user again, so the round always reflects
    // the user logged in at that moment, and requires one.
    return provideCurrentDeliveryRound(module, deliveryRepositoryProvider.get(), loggedInUserProvider.get());
  }

  public static GlobalDataModule_ProvideCurrentDeliveryRoundFactory create(GlobalDataModule module,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<LoggedInUser> loggedInUserProvider) {
    return new GlobalDataModule_ProvideCurrentDeliveryRoundFactory(module, deliveryRepositoryProvider, loggedInUserProvider);
  }

  public static DeliveryRound provideCurrentDeliveryRound(GlobalDataModule instance,
      DeliveryRepository deliveryRepository, LoggedInUser user) {
    // Throws if the repository returns null for the round, since the binding is non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentDeliveryRound(deliveryRepository, user));
  }
}
