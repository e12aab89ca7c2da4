/*
 * Supplies DeliveryDataSource instances to Dagger, reading a DeliveryService from its provider on
 * each get() call.
 */
package com.jalvano.easymobile.datasource.remote;

import com.jalvano.easymobile.datasource.remote.services.DeliveryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryDataSource_Factory implements Factory<DeliveryDataSource> {
  private final Provider<DeliveryService> serviceProvider;

  public DeliveryDataSource_Factory(Provider<DeliveryService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeliveryDataSource get() {
    // Each call builds a separate data source from the service the provider returns at that
    // moment.
    return newInstance(serviceProvider.get());
  }

  public static DeliveryDataSource_Factory create(Provider<DeliveryService> serviceProvider) {
    return new DeliveryDataSource_Factory(serviceProvider);
  }

  /**
   * Builds the data source directly from a service.
   */
  public static DeliveryDataSource newInstance(DeliveryService service) {
    return new DeliveryDataSource(service);
  }
}
