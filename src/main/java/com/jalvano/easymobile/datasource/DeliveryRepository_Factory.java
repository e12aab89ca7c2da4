/*
 * Builds DeliveryRepository instances for the Dagger graph from five providers, one for each
 * constructor argument, passed in the constructor's order.
 */
package com.jalvano.easymobile.datasource;

import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.datasource.remote.DeliveryDataSource;
import com.jalvano.easymobile.work.WorkScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so no dependency is created until get runs.
 */
public final class DeliveryRepository_Factory implements Factory<DeliveryRepository> {
  private final Provider<DeliveryDataSource> dataSourceProvider;

  private final Provider<DeliveryDriverRepository> deliveryDriverRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<EasyMobileDatabase> databaseProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public DeliveryRepository_Factory(
      Provider<DeliveryDataSource> dataSourceProvider,
      Provider<DeliveryDriverRepository> deliveryDriverRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<EasyMobileDatabase> databaseProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.deliveryDriverRepositoryProvider = deliveryDriverRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  /**
   * Pulls a value from each provider on every call and builds a new repository each time; sharing
   * one instance is left to the component that wraps this factory.
   */
  @Override
  public DeliveryRepository get() {
    return newInstance(
        dataSourceProvider.get(),
        deliveryDriverRepositoryProvider.get(),
        loginRepositoryProvider.get(),
        databaseProvider.get(),
        workSchedulerProvider.get());
  }

  /**
   * Only wraps the providers; no repository is built until get is called.
   */
  public static DeliveryRepository_Factory create(
      Provider<DeliveryDataSource> dataSourceProvider,
      Provider<DeliveryDriverRepository> deliveryDriverRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<EasyMobileDatabase> databaseProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new DeliveryRepository_Factory(
        dataSourceProvider,
        deliveryDriverRepositoryProvider,
        loginRepositoryProvider,
        databaseProvider,
        workSchedulerProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold the five dependencies.
   */
  public static DeliveryRepository newInstance(
      DeliveryDataSource dataSource,
      DeliveryDriverRepository deliveryDriverRepository,
      LoginRepository loginRepository,
      EasyMobileDatabase database,
      WorkScheduler workScheduler) {
    return new DeliveryRepository(
        dataSource, deliveryDriverRepository, loginRepository, database, workScheduler);
  }
}
