/*
 * Dagger factory that builds a LoginRepository from an AuthenticationDataSource provider; get
 * pulls a data source from the provider and hands it to newInstance, which only calls the
 * constructor.
 */
package com.jalvano.easymobile.datasource;

import com.jalvano.easymobile.datasource.remote.AuthenticationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<AuthenticationDataSource> dataSourceProvider;

  public LoginRepository_Factory(Provider<AuthenticationDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    // Each call builds a new repository, since nothing is cached here; any scoping is left to the
    // component.
    return newInstance(dataSourceProvider.get());
  }

  public static LoginRepository_Factory create(Provider<AuthenticationDataSource> dataSourceProvider) {
    return new LoginRepository_Factory(dataSourceProvider);
  }

  public static LoginRepository newInstance(AuthenticationDataSource dataSource) {
    return new LoginRepository(dataSource);
  }
}
