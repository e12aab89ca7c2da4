/*
 * Factory for the serialized work DAO. On each get it pulls the database from its provider and
 * calls the module's providePackageDao counterpart, provideSerializedWorkDao, with it; the static
 * helper skips the provider when a database is already at hand.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSerializedWorkDaoFactory implements Factory<SerializedWorkDao> {
  private final DatabaseModule module;

  /**
   * Kept as a Provider so obtaining the database is deferred until a DAO is needed.
   */
  private final Provider<EasyMobileDatabase> databaseProvider;

  public DatabaseModule_ProvideSerializedWorkDaoFactory(DatabaseModule module,
      Provider<EasyMobileDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SerializedWorkDao get() {
    // Each call resolves the database and asks the module for the DAO again; nothing is cached.
    return provideSerializedWorkDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSerializedWorkDaoFactory create(DatabaseModule module,
      Provider<EasyMobileDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSerializedWorkDaoFactory(module, databaseProvider);
  }

  public static SerializedWorkDao provideSerializedWorkDao(DatabaseModule instance,
      EasyMobileDatabase database) {
    // Throws when the module returns null, as the binding is non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideSerializedWorkDao(database));
  }
}
