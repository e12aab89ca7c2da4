/*
 * Supplies AuthenticationDataSource instances to Dagger by reading an AuthenticationService from
 * the given provider on each get() call.
 */
package com.jalvano.easymobile.datasource.remote;

import com.jalvano.easymobile.datasource.remote.services.AuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationDataSource_Factory implements Factory<AuthenticationDataSource> {
  private final Provider<AuthenticationService> serviceProvider;

  public AuthenticationDataSource_Factory(Provider<AuthenticationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthenticationDataSource get() {
    // A fresh data source is built on each call, with whatever service the provider returns at
    // that moment.
    return newInstance(serviceProvider.get());
  }

  public static AuthenticationDataSource_Factory create(
      Provider<AuthenticationService> serviceProvider) {
    return new AuthenticationDataSource_Factory(serviceProvider);
  }

  /**
   * Builds the data source directly from a service, without going through a provider.
   */
  public static AuthenticationDataSource newInstance(AuthenticationService service) {
    return new AuthenticationDataSource(service);
  }
}
