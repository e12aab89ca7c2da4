/*
 * Factory for the store DAO: each get resolves the database through its provider and calls
 * DatabaseModule.provideStoreDao with it, while the static helper takes a database directly.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.datasource.local.dao.StoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStoreDaoFactory implements Factory<StoreDao> {
  private final DatabaseModule module;

  /**
   * A Provider, so the database is resolved lazily on each get.
   */
  private final Provider<EasyMobileDatabase> databaseProvider;

  public DatabaseModule_ProvideStoreDaoFactory(DatabaseModule module,
      Provider<EasyMobileDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StoreDao get() {
    return provideStoreDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideStoreDaoFactory create(DatabaseModule module,
      Provider<EasyMobileDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStoreDaoFactory(module, databaseProvider);
  }

  public static StoreDao provideStoreDao(DatabaseModule instance, EasyMobileDatabase database) {
    // Throws if provideStoreDao returns null, since null is not allowed for this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreDao(database));
  }
}
