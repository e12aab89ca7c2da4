/*
 * Dagger factory for HomeViewModel, holding one provider for each constructor dependency: delivery
 * repository, information repository, serialized-work DAO and logged user. get pulls a value from
 * each and passes them to newInstance, which calls the constructor; create wraps the providers.
 * Each get builds a new instance whose constructors subscribe to pending works and to slips.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;
import com.jalvano.easymobile.models.LoggedInUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<SerializedWorkDao> serializedWorkDaoProvider;

  private final Provider<LoggedInUser> loggedUserProvider;

  public HomeViewModel_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<SerializedWorkDao> serializedWorkDaoProvider,
      Provider<LoggedInUser> loggedUserProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.serializedWorkDaoProvider = serializedWorkDaoProvider;
    this.loggedUserProvider = loggedUserProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments follow HomeViewModel's constructor order, with the delivery repository first,
    // unlike the parent constructor.
    return newInstance(deliveryRepositoryProvider.get(), informationRepositoryProvider.get(), serializedWorkDaoProvider.get(), loggedUserProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<SerializedWorkDao> serializedWorkDaoProvider,
      Provider<LoggedInUser> loggedUserProvider) {
    return new HomeViewModel_Factory(deliveryRepositoryProvider, informationRepositoryProvider, serializedWorkDaoProvider, loggedUserProvider);
  }

  public static HomeViewModel newInstance(DeliveryRepository deliveryRepository,
      InformationRepository informationRepository, SerializedWorkDao serializedWorkDao,
      LoggedInUser loggedInUser) {
    // Direct construction path used by get, for callers that already hold the dependencies.
    return new HomeViewModel(deliveryRepository, informationRepository, serializedWorkDao, loggedInUser);
  }
}
