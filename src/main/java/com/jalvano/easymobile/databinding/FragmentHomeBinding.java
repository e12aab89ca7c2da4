/*
 * Gives the home fragment typed access to its layout. inflate and bind pass R.layout.fragment_home
 * to the data binding library, which returns a concrete subclass, since this class is abstract.
 * That subclass feeds each located view, and the nested loading binding, into the constructor.
 * Three bindable values (newVersion, isLoading and user) come in through abstract setters
 * implemented by that subclass, which stores them in the protected fields. The getters just read
 * those fields back and change nothing.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.entities.DeliveryDriver;
import com.jalvano.easymobile.views.ImageTextButton;

/**
 * Typed holder for R.layout.fragment_home: the four action buttons in their frames, the tutorial
 * button, the prompt and new-version texts, and the included loading layout.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageTextButton btScanPackagesDelivery;

  @NonNull
  public final ImageTextButton btScanPackagesLoading;

  @NonNull
  public final ImageTextButton btScanSlips;

  @NonNull
  public final ImageTextButton btSeeRoutes;

  @NonNull
  public final Button btSeeTutorial;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flFirstBt;

  @NonNull
  public final FrameLayout flFourthBt;

  @NonNull
  public final FrameLayout flSecondBt;

  @NonNull
  public final FrameLayout flThirdBt;

  /**
   * This is a nested binding, not a View, so the views of the included layout are reached through
   * loading's own fields rather than from this class.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView tvActionPrompt;

  @NonNull
  public final TextView tvNewVersion;

  /**
   * Null while no newer version is known; the new-version text is then GONE.
   */
  @Bindable
  protected String mNewVersion;

  /**
   * Primitive, so it starts at false and can never be null, unlike the other two bindable values.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Same DeliveryDriver type as the user of FragmentProfileBinding, so one driver object can be
   * set on both bindings.
   */
  @Bindable
  protected DeliveryDriver mUser;

  /**
   * Parameters follow alphabetical field order. The four ImageTextButton arguments share a type,
   * and so do the four FrameLayout ones, so a swap would compile and silently bind the wrong view.
   * Every field is final and set once here.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextButton btScanPackagesDelivery, ImageTextButton btScanPackagesLoading,
      ImageTextButton btScanSlips, ImageTextButton btSeeRoutes, Button btSeeTutorial,
      ConstraintLayout container, FrameLayout flFirstBt, FrameLayout flFourthBt,
      FrameLayout flSecondBt, FrameLayout flThirdBt, LoadingBinding loading,
      TextView tvActionPrompt, TextView tvNewVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btScanPackagesDelivery = btScanPackagesDelivery;
    this.btScanPackagesLoading = btScanPackagesLoading;
    this.btScanSlips = btScanSlips;
    this.btSeeRoutes = btSeeRoutes;
    this.btSeeTutorial = btSeeTutorial;
    this.container = container;
    this.flFirstBt = flFirstBt;
    this.flFourthBt = flFourthBt;
    this.flSecondBt = flSecondBt;
    this.flThirdBt = flThirdBt;
    this.loading = loading;
    this.tvActionPrompt = tvActionPrompt;
    this.tvNewVersion = tvNewVersion;
  }

  /**
   * Declared only; the subclass body stores into mNewVersion. The annotation permits null.
   */
  public abstract void setNewVersion(@Nullable String newVersion);

  @Nullable
  public String getNewVersion() {
    return mNewVersion;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setUser(@Nullable DeliveryDriver user);

  @Nullable
  public DeliveryDriver getUser() {
    return mUser;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout attributes are not resolved against a container and the
    // root is returned detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Attaches a binding to a fragment_home view tree that already exists instead of inflating a new
   * one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
