/*
 * Supplies the Throwable subject from NetworkModule.provideUserForbiddenStream; the method takes
 * no dependencies, so the factory holds only the module.
 */
package com.jalvano.easymobile.application.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class NetworkModule_ProvideUserForbiddenStreamFactory
    implements Factory<Subject<Throwable>> {
  private final NetworkModule module;

  public NetworkModule_ProvideUserForbiddenStreamFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Subject<Throwable> get() {
    // Each call makes a new PublishSubject unless an outer scope reuses one.
    return provideUserForbiddenStream(module);
  }

  public static NetworkModule_ProvideUserForbiddenStreamFactory create(NetworkModule module) {
    return new NetworkModule_ProvideUserForbiddenStreamFactory(module);
  }

  public static Subject<Throwable> provideUserForbiddenStream(NetworkModule instance) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserForbiddenStream());
  }
}
