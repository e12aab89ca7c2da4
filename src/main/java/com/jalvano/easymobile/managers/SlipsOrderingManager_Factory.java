/*
 * Factory that builds SlipsOrderingManager. get resolves the DeliveryRoundHistoryDao provider at
 * call time, so each call creates a new manager; create only wraps the provider.
 */
package com.jalvano.easymobile.managers;

import com.jalvano.easymobile.datasource.local.dao.DeliveryRoundHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlipsOrderingManager_Factory implements Factory<SlipsOrderingManager> {
  private final Provider<DeliveryRoundHistoryDao> historyDaoProvider;

  public SlipsOrderingManager_Factory(Provider<DeliveryRoundHistoryDao> historyDaoProvider) {
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public SlipsOrderingManager get() {
    return newInstance(historyDaoProvider.get());
  }

  public static SlipsOrderingManager_Factory create(
      Provider<DeliveryRoundHistoryDao> historyDaoProvider) {
    return new SlipsOrderingManager_Factory(historyDaoProvider);
  }

  /**
   * Calls the constructor directly with a DAO the caller already holds.
   */
  public static SlipsOrderingManager newInstance(DeliveryRoundHistoryDao historyDao) {
    return new SlipsOrderingManager(historyDao);
  }
}
