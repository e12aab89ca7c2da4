/*
 * Factory that returns the database by calling provideDatabase on the stored module; it does no
 * caching of its own, so one-per-component behaviour depends on how the component wraps it.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<EasyMobileDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public EasyMobileDatabase get() {
    return provideDatabase(module);
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideDatabaseFactory(module);
  }

  public static EasyMobileDatabase provideDatabase(DatabaseModule instance) {
    // Throws if the module returns null, since the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase());
  }
}
