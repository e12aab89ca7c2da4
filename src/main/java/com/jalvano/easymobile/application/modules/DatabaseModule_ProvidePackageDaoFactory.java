/*
 * Factory for the package DAO that resolves the database through its provider on each get and
 * hands it to DatabaseModule.providePackageDao; the static helper does the same for a database
 * passed in directly.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.datasource.local.dao.PackageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePackageDaoFactory implements Factory<PackageDao> {
  private final DatabaseModule module;

  /**
   * A Provider rather than the database itself, so resolution waits until get is called.
   */
  private final Provider<EasyMobileDatabase> databaseProvider;

  public DatabaseModule_ProvidePackageDaoFactory(DatabaseModule module,
      Provider<EasyMobileDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PackageDao get() {
    return providePackageDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidePackageDaoFactory create(DatabaseModule module,
      Provider<EasyMobileDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePackageDaoFactory(module, databaseProvider);
  }

  public static PackageDao providePackageDao(DatabaseModule instance,
      EasyMobileDatabase database) {
    // Fails fast with an exception if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePackageDao(database));
  }
}
