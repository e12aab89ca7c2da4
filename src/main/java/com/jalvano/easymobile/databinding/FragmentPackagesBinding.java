/*
 * Declares the binding for the packages layout. It holds final references to the layout's views
 * and to two included bindings, fabMenu and loading, plus three bindable values: a delivery flag,
 * slip info and a loading flag. A subclass supplies the setters for those values. The static
 * inflate and bind methods create or attach an instance for R.layout.fragment_packages through the
 * base ViewDataBinding helpers, and each getter returns the last value its setter stored.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

public abstract class FragmentPackagesBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLaserBarcodes;

  @NonNull
  public final FloatingActionButton fabAction;

  /**
   * Binding of the included menu layout rather than a view; the menu's own variables are set
   * through it.
   */
  @NonNull
  public final FabMenuPackagesBinding fabMenu;

  @NonNull
  public final FloatingActionButton fabPod;

  @NonNull
  public final FloatingActionButton fabScan;

  @NonNull
  public final View footer;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Binding of the included loading layout; the subclass toggles the visibility of its root.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected boolean mDelivery;

  @Bindable
  protected SlipInfo mSlipInfo;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The local field count tells the base class how many observed fields it tracks; the subclass
   * passes 2, one for each include.
   */
  protected FragmentPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLaserBarcodes, FloatingActionButton fabAction, FabMenuPackagesBinding fabMenu,
      FloatingActionButton fabPod, FloatingActionButton fabScan, View footer,
      ConstraintLayout header, LoadingBinding loading, LinearLayout mainContent,
      RecyclerView recyclerView, TextView tvName, TextView tvNumber, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLaserBarcodes = etLaserBarcodes;
    this.fabAction = fabAction;
    this.fabMenu = fabMenu;
    this.fabPod = fabPod;
    this.fabScan = fabScan;
    this.footer = footer;
    this.header = header;
    this.loading = loading;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  public abstract void setDelivery(boolean Delivery);

  public boolean getDelivery() {
    // Returns false until setDelivery has been called.
    return mDelivery;
  }

  public abstract void setSlipInfo(@Nullable SlipInfo SlipInfo);

  @Nullable
  public SlipInfo getSlipInfo() {
    // Returns null until setSlipInfo has been called.
    return mSlipInfo;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; when attachToParent is true, the inflated root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_packages and returns the binding created for it; parent supplies
    // layout params even when the root is not attached.
    return ViewDataBinding.<FragmentPackagesBinding>inflateInternal(inflater, R.layout.fragment_packages, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached because the overload below passes
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPackagesBinding>inflateInternal(inflater, R.layout.fragment_packages, null, false, component);
  }

  @NonNull
  public static FragmentPackagesBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from fragment_packages.
    return (FragmentPackagesBinding)bind(component, view, R.layout.fragment_packages);
  }
}
