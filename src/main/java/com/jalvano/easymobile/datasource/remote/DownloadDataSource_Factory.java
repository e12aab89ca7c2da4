/*
 * Supplies DownloadDataSource instances to Dagger, pulling a DownloadService and a Context from
 * their providers on each get() call. The Context is used by the data source to find its downloads
 * directory.
 */
package com.jalvano.easymobile.datasource.remote;

import android.content.Context;

import com.jalvano.easymobile.datasource.remote.services.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDataSource_Factory implements Factory<DownloadDataSource> {
  private final Provider<DownloadService> serviceProvider;

  /**
   * The Context here comes from a provider named for the application context; it is handed on
   * unchanged.
   */
  private final Provider<Context> appContextProvider;

  public DownloadDataSource_Factory(
      Provider<DownloadService> serviceProvider, Provider<Context> appContextProvider) {
    this.serviceProvider = serviceProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DownloadDataSource get() {
    // Both providers are read on every call, so each instance gets whatever service and context
    // they return at that moment.
    return newInstance(serviceProvider.get(), appContextProvider.get());
  }

  public static DownloadDataSource_Factory create(
      Provider<DownloadService> serviceProvider, Provider<Context> appContextProvider) {
    return new DownloadDataSource_Factory(serviceProvider, appContextProvider);
  }

  /**
   * Builds the data source directly from a service and a context.
   */
  public static DownloadDataSource newInstance(DownloadService service, Context context) {
    return new DownloadDataSource(service, context);
  }
}
