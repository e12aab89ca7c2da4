/*
 * Supplies DeliveryDriverDataSource instances to Dagger by reading a DeliveryDriverService from
 * its provider on each get() call.
 */
package com.jalvano.easymobile.datasource.remote;

import com.jalvano.easymobile.datasource.remote.services.DeliveryDriverService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryDriverDataSource_Factory implements Factory<DeliveryDriverDataSource> {
  private final Provider<DeliveryDriverService> serviceProvider;

  public DeliveryDriverDataSource_Factory(Provider<DeliveryDriverService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeliveryDriverDataSource get() {
    // A fresh data source is built each time, with whatever service the provider returns.
    return newInstance(serviceProvider.get());
  }

  public static DeliveryDriverDataSource_Factory create(
      Provider<DeliveryDriverService> serviceProvider) {
    return new DeliveryDriverDataSource_Factory(serviceProvider);
  }

  /**
   * Builds the data source directly from a service, without a provider.
   */
  public static DeliveryDriverDataSource newInstance(DeliveryDriverService service) {
    return new DeliveryDriverDataSource(service);
  }
}
