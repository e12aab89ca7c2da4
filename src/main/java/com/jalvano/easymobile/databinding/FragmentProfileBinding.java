/*
 * Gives the profile fragment typed access to its layout. inflate and bind hand
 * R.layout.fragment_profile to the data binding library, which returns a concrete subclass, since
 * this class is abstract. That subclass passes each located view into the constructor. A single
 * bindable value, user, enters through the abstract setUser implemented by that subclass and is
 * stored in mUser, which getUser reads back unchanged. Unlike the edit-profile and home bindings,
 * it holds no included layouts and no loading flag.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.entities.DeliveryDriver;

/**
 * Typed holder for R.layout.fragment_profile. The name, phone and birth date texts follow user.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btEdit;

  @NonNull
  public final LinearLayout containerMiddleInfo;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvBirthdate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * Holds the last DeliveryDriver the subclass setter stored, null included; getUser returns it as
   * is.
   */
  @Bindable
  protected DeliveryDriver mUser;

  /**
   * Views arrive in alphabetical field order. tvBirthdate, tvName and tvNumber are all TextView,
   * so swapping them would compile and show data in the wrong place.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btEdit, LinearLayout containerMiddleInfo, ImageView ivPicture, TextView tvBirthdate,
      TextView tvName, TextView tvNumber, ConstraintLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEdit = btEdit;
    this.containerMiddleInfo = containerMiddleInfo;
    this.ivPicture = ivPicture;
    this.tvBirthdate = tvBirthdate;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.userInfo = userInfo;
  }

  /**
   * Declared only; the subclass supplies the body and writes mUser. The annotation accepts a null
   * driver.
   */
  public abstract void setUser(@Nullable DeliveryDriver user);

  @Nullable
  public DeliveryDriver getUser() {
    return mUser;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app has
   * installed one.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root detached, and its layout attributes are not
    // resolved against a container.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Reuses a view tree that is already inflated instead of creating one, with the default
   * component.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_profile layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
