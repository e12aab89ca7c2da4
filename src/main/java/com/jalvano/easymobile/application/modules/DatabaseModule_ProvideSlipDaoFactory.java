/*
 * Factory for the slip DAO that, on each get, resolves the database through its provider and
 * passes it to DatabaseModule.provideSlipDao; the static helper accepts a database directly.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.datasource.local.dao.SlipDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSlipDaoFactory implements Factory<SlipDao> {
  private final DatabaseModule module;

  /**
   * Deferred via Provider so the database is only resolved when get runs.
   */
  private final Provider<EasyMobileDatabase> databaseProvider;

  public DatabaseModule_ProvideSlipDaoFactory(DatabaseModule module,
      Provider<EasyMobileDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SlipDao get() {
    return provideSlipDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSlipDaoFactory create(DatabaseModule module,
      Provider<EasyMobileDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSlipDaoFactory(module, databaseProvider);
  }

  public static SlipDao provideSlipDao(DatabaseModule instance, EasyMobileDatabase database) {
    // Throws if the module hands back null instead of a DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideSlipDao(database));
  }
}
