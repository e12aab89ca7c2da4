/*
 * Gives a ProfileFragment its view model. create wraps a provider, and injectMembers takes a
 * ProfileViewModel from that provider and assigns it to the fragment's _profileViewModel field.
 */
package com.jalvano.easymobile.fragments;

import com.jalvano.easymobile.viewmodels.ProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileViewModel> _profileViewModelProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfileViewModel> _profileViewModelProvider) {
    this._profileViewModelProvider = _profileViewModelProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileViewModel> _profileViewModelProvider) {
    return new ProfileFragment_MembersInjector(_profileViewModelProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    inject_profileViewModel(instance, _profileViewModelProvider.get());
  }

  public static void inject_profileViewModel(ProfileFragment instance,
      ProfileViewModel _profileViewModel) {
    // Writes the field directly, so the field must stay visible to this class in the same package.
    instance._profileViewModel = _profileViewModel;
  }
}
