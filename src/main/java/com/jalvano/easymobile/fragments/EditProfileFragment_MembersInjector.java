/*
 * Dagger members injector that fills the view model field of an edit-profile fragment. It holds a
 * provider and asks it for a view model on each injectMembers call. The static helper writes the
 * package-private field directly, which works because it is in the same package.
 */
package com.jalvano.easymobile.fragments;

import com.jalvano.easymobile.viewmodels.EditProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<EditProfileViewModel> _editProfileViewModelProvider;

  public EditProfileFragment_MembersInjector(
      Provider<EditProfileViewModel> _editProfileViewModelProvider) {
    this._editProfileViewModelProvider = _editProfileViewModelProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<EditProfileViewModel> _editProfileViewModelProvider) {
    return new EditProfileFragment_MembersInjector(_editProfileViewModelProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // A new get() call is made for every fragment injected, so sharing depends on the provider's
    // scope.
    inject_editProfileViewModel(instance, _editProfileViewModelProvider.get());
  }

  public static void inject_editProfileViewModel(EditProfileFragment instance,
      EditProfileViewModel _editProfileViewModel) {
    instance._editProfileViewModel = _editProfileViewModel;
  }
}
