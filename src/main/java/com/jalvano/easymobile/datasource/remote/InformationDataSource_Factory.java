/*
 * Supplies InformationDataSource instances to Dagger by reading an InformationService from its
 * provider on each get() call.
 */
package com.jalvano.easymobile.datasource.remote;

import com.jalvano.easymobile.datasource.remote.services.InformationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationDataSource_Factory implements Factory<InformationDataSource> {
  private final Provider<InformationService> serviceProvider;

  public InformationDataSource_Factory(Provider<InformationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InformationDataSource get() {
    // Each call builds a new data source from the service the provider returns at that moment.
    return newInstance(serviceProvider.get());
  }

  public static InformationDataSource_Factory create(
      Provider<InformationService> serviceProvider) {
    return new InformationDataSource_Factory(serviceProvider);
  }

  /**
   * Builds the data source directly from a service, without a provider.
   */
  public static InformationDataSource newInstance(InformationService service) {
    return new InformationDataSource(service);
  }
}
