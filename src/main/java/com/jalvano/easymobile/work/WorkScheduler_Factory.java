/*
 * Dagger Factory that builds a WorkScheduler from a SerializedWorkDao provider. get asks the
 * provider on every call and caches nothing, and newInstance builds one from a given dao.
 */
package com.jalvano.easymobile.work;

import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkScheduler_Factory implements Factory<WorkScheduler> {
  private final Provider<SerializedWorkDao> daoProvider;

  public WorkScheduler_Factory(Provider<SerializedWorkDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public WorkScheduler get() {
    return newInstance(daoProvider.get());
  }

  public static WorkScheduler_Factory create(Provider<SerializedWorkDao> daoProvider) {
    return new WorkScheduler_Factory(daoProvider);
  }

  public static WorkScheduler newInstance(SerializedWorkDao dao) {
    return new WorkScheduler(dao);
  }
}
