/*
 * Builds MainActivityViewModel instances for Dagger. The factory holds one provider per
 * constructor dependency. Each get() call asks every provider for a value and passes the six
 * values, in constructor order, to newInstance, which calls the injected constructor. The static
 * create wires given providers into a new factory, while the static newInstance constructs
 * directly from ready values.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;
import com.jalvano.easymobile.location.LocationProvider;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<LocationProvider> locProvider;

  private final Provider<SerializedWorkDao> serializedWorkDaoProvider;

  private final Provider<Subject<Throwable>> userForbiddenStreamProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public MainActivityViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<LocationProvider> locProvider,
      Provider<SerializedWorkDao> serializedWorkDaoProvider,
      Provider<Subject<Throwable>> userForbiddenStreamProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.locProvider = locProvider;
    this.serializedWorkDaoProvider = serializedWorkDaoProvider;
    this.userForbiddenStreamProvider = userForbiddenStreamProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Each call constructs a new view model, so its constructor subscriptions to the next delivery
    // and the forbidden-user stream start again for every instance; argument order must match the
    // constructor's parameter list.
    return newInstance(loginRepositoryProvider.get(), deliveryRepositoryProvider.get(), informationRepositoryProvider.get(), locProvider.get(), serializedWorkDaoProvider.get(), userForbiddenStreamProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<LocationProvider> locProvider,
      Provider<SerializedWorkDao> serializedWorkDaoProvider,
      Provider<Subject<Throwable>> userForbiddenStreamProvider) {
    // Same as calling the public constructor, offered as a static creation point.
    return new MainActivityViewModel_Factory(loginRepositoryProvider, deliveryRepositoryProvider, informationRepositoryProvider, locProvider, serializedWorkDaoProvider, userForbiddenStreamProvider);
  }

  public static MainActivityViewModel newInstance(LoginRepository loginRepository,
      DeliveryRepository deliveryRepository, InformationRepository informationRepository,
      LocationProvider locProvider, SerializedWorkDao serializedWorkDao,
      Subject<Throwable> userForbiddenStream) {
    // Bypasses the providers: the caller supplies every dependency, including the forbidden-user
    // Subject that the new view model subscribes to at once.
    return new MainActivityViewModel(loginRepository, deliveryRepository, informationRepository, locProvider, serializedWorkDao, userForbiddenStream);
  }
}
