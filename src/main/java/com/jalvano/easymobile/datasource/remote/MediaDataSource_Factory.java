/*
 * Dagger Factory for MediaDataSource. get() takes a MediaService from the provider on every call
 * and builds a new MediaDataSource, so nothing is cached here. The static create and newInstance
 * methods give the provider-based and direct ways in.
 */
package com.jalvano.easymobile.datasource.remote;

import com.jalvano.easymobile.datasource.remote.services.MediaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaDataSource_Factory implements Factory<MediaDataSource> {
  private final Provider<MediaService> serviceProvider;

  public MediaDataSource_Factory(Provider<MediaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MediaDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static MediaDataSource_Factory create(Provider<MediaService> serviceProvider) {
    return new MediaDataSource_Factory(serviceProvider);
  }

  public static MediaDataSource newInstance(MediaService service) {
    return new MediaDataSource(service);
  }
}
