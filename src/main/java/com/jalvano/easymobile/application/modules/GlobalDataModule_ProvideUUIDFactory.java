/*
 * Supplies the String from GlobalDataModule.provideUUID, which takes no dependencies, so the
 * factory holds only the module.
 */
package com.jalvano.easymobile.application.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalDataModule_ProvideUUIDFactory implements Factory<String> {
  private final GlobalDataModule module;

  public GlobalDataModule_ProvideUUIDFactory(GlobalDataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideUUID(module);
  }

  public static GlobalDataModule_ProvideUUIDFactory create(GlobalDataModule module) {
    return new GlobalDataModule_ProvideUUIDFactory(module);
  }

  public static String provideUUID(GlobalDataModule instance) {
    // Throws NullPointerException if the module returns null, so an injected UUID string is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideUUID());
  }
}
