/*
 * Implements Dagger's MembersInjector for WsWorker by setting its _wsScheduler field from a
 * Provider. injectMembers takes a provider value on each call, and inject_wsScheduler sets the
 * field directly from a given WorkScheduler.
 */
package com.jalvano.easymobile.work;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WsWorker_MembersInjector implements MembersInjector<WsWorker> {
  private final Provider<WorkScheduler> _wsSchedulerProvider;

  public WsWorker_MembersInjector(Provider<WorkScheduler> _wsSchedulerProvider) {
    this._wsSchedulerProvider = _wsSchedulerProvider;
  }

  public static MembersInjector<WsWorker> create(Provider<WorkScheduler> _wsSchedulerProvider) {
    return new WsWorker_MembersInjector(_wsSchedulerProvider);
  }

  @Override
  public void injectMembers(WsWorker instance) {
    inject_wsScheduler(instance, _wsSchedulerProvider.get());
  }

  public static void inject_wsScheduler(WsWorker instance, WorkScheduler _wsScheduler) {
    instance._wsScheduler = _wsScheduler;
  }
}
