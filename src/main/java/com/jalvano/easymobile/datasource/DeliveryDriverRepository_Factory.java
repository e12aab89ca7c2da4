/*
 * Dagger factory that builds a DeliveryDriverRepository from a provider of its data source.
 */
package com.jalvano.easymobile.datasource;

import com.jalvano.easymobile.datasource.remote.DeliveryDriverDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryDriverRepository_Factory implements Factory<DeliveryDriverRepository> {
  private final Provider<DeliveryDriverDataSource> dataSourceProvider;

  public DeliveryDriverRepository_Factory(Provider<DeliveryDriverDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DeliveryDriverRepository get() {
    // Each call asks the provider for a data source and builds a new repository; this method does
    // not cache it.
    return newInstance(dataSourceProvider.get());
  }

  public static DeliveryDriverRepository_Factory create(
      Provider<DeliveryDriverDataSource> dataSourceProvider) {
    return new DeliveryDriverRepository_Factory(dataSourceProvider);
  }

  /**
   * Builds a repository directly from a data source that has already been resolved, without going
   * through a Provider.
   */
  public static DeliveryDriverRepository newInstance(DeliveryDriverDataSource dataSource) {
    return new DeliveryDriverRepository(dataSource);
  }
}
