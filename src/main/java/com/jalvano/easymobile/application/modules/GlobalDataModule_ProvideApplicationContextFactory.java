/*
 * Factory for the application Context binding that returns whatever
 * GlobalDataModule.provideApplicationContext yields on each get, which is
 * EasyMobileApplication.getInstance().
 */
package com.jalvano.easymobile.application.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalDataModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final GlobalDataModule module;

  public GlobalDataModule_ProvideApplicationContextFactory(GlobalDataModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static GlobalDataModule_ProvideApplicationContextFactory create(GlobalDataModule module) {
    return new GlobalDataModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(GlobalDataModule instance) {
    // Throws if the Application instance is still null, i.e. if requested before onCreate has set
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
