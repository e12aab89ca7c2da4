/*
 * Builds SelectPackageViewModel instances for Dagger from two Providers, one for the repository
 * and one for the current DeliveryRound. get passes their values to newInstance, and create wires
 * the factory.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.models.DeliveryRound;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPackageViewModel_Factory implements Factory<SelectPackageViewModel> {
  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<DeliveryRound> roundProvider;

  public SelectPackageViewModel_Factory(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRound> roundProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.roundProvider = roundProvider;
  }

  @Override
  public SelectPackageViewModel get() {
    // The round is taken from its Provider on every call, so each view model fixes its delivery
    // mode from the round given at that moment.
    return newInstance(informationRepositoryProvider.get(), roundProvider.get());
  }

  public static SelectPackageViewModel_Factory create(
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<DeliveryRound> roundProvider) {
    return new SelectPackageViewModel_Factory(informationRepositoryProvider, roundProvider);
  }

  public static SelectPackageViewModel newInstance(InformationRepository informationRepository,
      DeliveryRound round) {
    return new SelectPackageViewModel(informationRepository, round);
  }
}
