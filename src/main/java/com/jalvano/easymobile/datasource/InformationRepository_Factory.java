/*
 * Dagger factory that builds InformationRepository from providers. Each get resolves the data
 * source, the three DAOs and the ordering manager at that moment. The delivery-round provider is
 * passed on unresolved, so the repository reads the round per request.
 */
package com.jalvano.easymobile.datasource;

import com.jalvano.easymobile.datasource.local.dao.PackageDao;
import com.jalvano.easymobile.datasource.local.dao.SlipDao;
import com.jalvano.easymobile.datasource.local.dao.StoreDao;
import com.jalvano.easymobile.datasource.remote.InformationDataSource;
import com.jalvano.easymobile.managers.SlipsOrderingManager;
import com.jalvano.easymobile.models.DeliveryRound;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores one provider per constructor dependency and resolves them only inside get.
 */
public final class InformationRepository_Factory implements Factory<InformationRepository> {
  private final Provider<InformationDataSource> dataSourceProvider;

  private final Provider<SlipDao> slipDaoProvider;

  private final Provider<PackageDao> packageDaoProvider;

  private final Provider<StoreDao> storeDaoProvider;

  private final Provider<DeliveryRound> deliveryRoundProvider;

  private final Provider<SlipsOrderingManager> slipsOrderingManagerProvider;

  public InformationRepository_Factory(Provider<InformationDataSource> dataSourceProvider,
      Provider<SlipDao> slipDaoProvider, Provider<PackageDao> packageDaoProvider,
      Provider<StoreDao> storeDaoProvider, Provider<DeliveryRound> deliveryRoundProvider,
      Provider<SlipsOrderingManager> slipsOrderingManagerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.slipDaoProvider = slipDaoProvider;
    this.packageDaoProvider = packageDaoProvider;
    this.storeDaoProvider = storeDaoProvider;
    this.deliveryRoundProvider = deliveryRoundProvider;
    this.slipsOrderingManagerProvider = slipsOrderingManagerProvider;
  }

  @Override
  public InformationRepository get() {
    // The delivery-round provider itself is handed over, not its value, matching the constructor's
    // Provider parameter.
    return newInstance(
        dataSourceProvider.get(),
        slipDaoProvider.get(),
        packageDaoProvider.get(),
        storeDaoProvider.get(),
        deliveryRoundProvider,
        slipsOrderingManagerProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it only wraps the six providers.
   */
  public static InformationRepository_Factory create(
      Provider<InformationDataSource> dataSourceProvider,
      Provider<SlipDao> slipDaoProvider,
      Provider<PackageDao> packageDaoProvider,
      Provider<StoreDao> storeDaoProvider,
      Provider<DeliveryRound> deliveryRoundProvider,
      Provider<SlipsOrderingManager> slipsOrderingManagerProvider) {
    return new InformationRepository_Factory(
        dataSourceProvider,
        slipDaoProvider,
        packageDaoProvider,
        storeDaoProvider,
        deliveryRoundProvider,
        slipsOrderingManagerProvider);
  }

  /**
   * Builds the repository directly from resolved dependencies, bypassing the providers except for
   * the delivery round.
   */
  public static InformationRepository newInstance(
      InformationDataSource dataSource,
      SlipDao slipDao,
      PackageDao packageDao,
      StoreDao storeDao,
      Provider<DeliveryRound> deliveryRoundProvider,
      SlipsOrderingManager slipsOrderingManager) {
    return new InformationRepository(
        dataSource, slipDao, packageDao, storeDao, deliveryRoundProvider, slipsOrderingManager);
  }
}
