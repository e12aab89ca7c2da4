/*
 * Dagger factory that builds EditProfileViewModel from providers of the logged user and the driver
 * repository. get pulls a value from each provider and hands them to newInstance, which calls the
 * constructor directly. create is the static way to wrap the two providers.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.DeliveryDriverRepository;
import com.jalvano.easymobile.models.LoggedInUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<LoggedInUser> loggedUserProvider;

  private final Provider<DeliveryDriverRepository> deliveryDriverRepositoryProvider;

  public EditProfileViewModel_Factory(Provider<LoggedInUser> loggedUserProvider,
      Provider<DeliveryDriverRepository> deliveryDriverRepositoryProvider) {
    this.loggedUserProvider = loggedUserProvider;
    this.deliveryDriverRepositoryProvider = deliveryDriverRepositoryProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // The providers are queried on each get, so whether the same user or repository comes back
    // depends on how they are bound.
    return newInstance(loggedUserProvider.get(), deliveryDriverRepositoryProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<LoggedInUser> loggedUserProvider,
      Provider<DeliveryDriverRepository> deliveryDriverRepositoryProvider) {
    return new EditProfileViewModel_Factory(loggedUserProvider, deliveryDriverRepositoryProvider);
  }

  public static EditProfileViewModel newInstance(LoggedInUser loggedUser,
      DeliveryDriverRepository deliveryDriverRepository) {
    return new EditProfileViewModel(loggedUser, deliveryDriverRepository);
  }
}
