/*
 * Holds the views of scan_package_top_finished, which are two image buttons, a plain View named
 * btNextCenter, a prompt container and two text views. It also holds five bindable values: four
 * booleans (display, slipOnly, delivery and isUnscheduledStore) and unscheduledStoreId, an
 * ObservableField of Integer. Callers inflate or bind the layout, then set these values through
 * abstract setters implemented by the concrete subclass, and the getters return the stored values.
 * Factory overloads without a component delegate to those using DataBindingUtil's default
 * component.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public abstract class ScanPackageTopFinishedBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btAddPackage;

  @NonNull
  public final ImageButton btNext;

  /**
   * Typed only as View, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View btNextCenter;

  @NonNull
  public final ConstraintLayout promptContainer;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvPrompt;

  /**
   * This and the other three boolean values are primitives and read false until their setters run.
   */
  @Bindable
  protected boolean mDisplay;

  @Bindable
  protected boolean mSlipOnly;

  @Bindable
  protected boolean mDelivery;

  @Bindable
  protected boolean mIsUnscheduledStore;

  /**
   * Stores the field object itself rather than an Integer. A value set on that object later is
   * seen through this reference without calling setUnscheduledStoreId. The reference stays null
   * until it is set.
   */
  @Bindable
  protected ObservableField<Integer> mUnscheduledStoreId;

  /**
   * Only the six views are passed in; the bindable values keep their defaults until the setters
   * are called.
   */
  protected ScanPackageTopFinishedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btAddPackage, ImageButton btNext, View btNextCenter,
      ConstraintLayout promptContainer, TextView tvFinished, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddPackage = btAddPackage;
    this.btNext = btNext;
    this.btNextCenter = btNextCenter;
    this.promptContainer = promptContainer;
    this.tvFinished = tvFinished;
    this.tvPrompt = tvPrompt;
  }

  public abstract void setDisplay(boolean Display);

  public boolean getDisplay() {
    return mDisplay;
  }

  public abstract void setSlipOnly(boolean SlipOnly);

  public boolean getSlipOnly() {
    return mSlipOnly;
  }

  public abstract void setDelivery(boolean Delivery);

  public boolean getDelivery() {
    return mDelivery;
  }

  public abstract void setIsUnscheduledStore(boolean IsUnscheduledStore);

  public boolean getIsUnscheduledStore() {
    return mIsUnscheduledStore;
  }

  public abstract void setUnscheduledStoreId(@Nullable ObservableField<Integer> UnscheduledStoreId);

  /**
   * May return null, and a non-null field may still hold a null Integer.
   */
  @Nullable
  public ObservableField<Integer> getUnscheduledStoreId() {
    return mUnscheduledStoreId;
  }

  @NonNull
  public static ScanPackageTopFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanPackageTopFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.scan_package_top_finished and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ScanPackageTopFinishedBinding>inflateInternal(inflater, R.layout.scan_package_top_finished, root, attachToRoot, component);
  }

  @NonNull
  public static ScanPackageTopFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanPackageTopFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the hierarchy comes back detached.
    return ViewDataBinding.<ScanPackageTopFinishedBinding>inflateInternal(inflater, R.layout.scan_package_top_finished, null, false, component);
  }

  public static ScanPackageTopFinishedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanPackageTopFinishedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from scan_package_top_finished.
    return (ScanPackageTopFinishedBinding)bind(component, view, R.layout.scan_package_top_finished);
  }
}
