/*
 * Factory for the delivery round history DAO. Each get first asks the database provider for the
 * database, then passes it to the module's provider method; the static helper lets callers supply
 * a database directly without a factory instance.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.datasource.local.dao.DeliveryRoundHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDeliveryRoundHistoryDaoFactory implements Factory<DeliveryRoundHistoryDao> {
  private final DatabaseModule module;

  /**
   * Held as a Provider, so the database is only fetched when a DAO is asked for.
   */
  private final Provider<EasyMobileDatabase> databaseProvider;

  public DatabaseModule_ProvideDeliveryRoundHistoryDaoFactory(DatabaseModule module,
      Provider<EasyMobileDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeliveryRoundHistoryDao get() {
    // No caching here: each call resolves the database and asks the module for a DAO again.
    return provideDeliveryRoundHistoryDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDeliveryRoundHistoryDaoFactory create(DatabaseModule module,
      Provider<EasyMobileDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDeliveryRoundHistoryDaoFactory(module, databaseProvider);
  }

  public static DeliveryRoundHistoryDao provideDeliveryRoundHistoryDao(DatabaseModule instance,
      EasyMobileDatabase database) {
    // Throws if the module returns null, because the binding does not allow null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryRoundHistoryDao(database));
  }
}
