/*
 * Dagger factory for CreateAccountViewModel. Each get pulls a DeliveryDriverRepository from the
 * provider and builds a new view model with it. create wraps a provider in a new factory, and
 * newInstance builds a view model directly from a repository instance.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryDriverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  /**
   * The provider is resolved on each get call, not when the factory is made.
   */
  private final Provider<DeliveryDriverRepository> deliveryDriverRepositoryProvider;

  public CreateAccountViewModel_Factory(
      Provider<DeliveryDriverRepository> deliveryDriverRepositoryProvider) {
    this.deliveryDriverRepositoryProvider = deliveryDriverRepositoryProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    return newInstance(deliveryDriverRepositoryProvider.get());
  }

  public static CreateAccountViewModel_Factory create(
      Provider<DeliveryDriverRepository> deliveryDriverRepositoryProvider) {
    return new CreateAccountViewModel_Factory(deliveryDriverRepositoryProvider);
  }

  public static CreateAccountViewModel newInstance(
      DeliveryDriverRepository deliveryDriverRepository) {
    return new CreateAccountViewModel(deliveryDriverRepository);
  }
}
