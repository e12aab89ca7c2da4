/*
 * Holds typed references to the views of a floating-action-button menu for packages, two
 * ConstraintLayout containers, seven buttons with seven TextViews and a LinearLayout, plus two
 * bindable values, mDelivery and mSelectedIssue. The static inflate and bind methods create a
 * subclass instance from the fab_menu_packages layout. The setters are abstract, so storing a
 * value and refreshing the views is left to that subclass, while the getters only return the
 * stored fields.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvano.easymobile.R;

public abstract class FabMenuPackagesBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the views the subclass maps, and is
   * declared non-null.
   */
  @NonNull
  public final ConstraintLayout containerPackageActions;

  @NonNull
  public final ConstraintLayout containerShopActions;

  /**
   * Seven FloatingActionButtons, each paired by name with one of the seven TextViews declared
   * below.
   */
  @NonNull
  public final FloatingActionButton fabClosed;

  @NonNull
  public final FloatingActionButton fabDamaged;

  @NonNull
  public final FloatingActionButton fabMissing;

  @NonNull
  public final FloatingActionButton fabOpen;

  @NonNull
  public final FloatingActionButton fabRefused;

  @NonNull
  public final FloatingActionButton fabUnreachable;

  @NonNull
  public final FloatingActionButton fabUnreadable;

  @NonNull
  public final LinearLayout refusedContainer;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvDamaged;

  @NonNull
  public final TextView tvMissing;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRefused;

  @NonNull
  public final TextView tvUnreachable;

  @NonNull
  public final TextView tvUnreadable;

  /**
   * The getters below return these fields directly; how a new value reaches the views depends on
   * the subclass's setters.
   */
  @Bindable
  protected boolean mDelivery;

  /**
   * Stored as a plain int with no range check in this class.
   */
  @Bindable
  protected int mSelectedIssue;

  /**
   * The parameter order must match the order in which the subclass passes its mapped views: many
   * share a type, so a swap would still compile but wire the wrong view.
   */
  protected FabMenuPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerPackageActions, ConstraintLayout containerShopActions,
      FloatingActionButton fabClosed, FloatingActionButton fabDamaged,
      FloatingActionButton fabMissing, FloatingActionButton fabOpen,
      FloatingActionButton fabRefused, FloatingActionButton fabUnreachable,
      FloatingActionButton fabUnreadable, LinearLayout refusedContainer, TextView tvClosed,
      TextView tvDamaged, TextView tvMissing, TextView tvOpen, TextView tvRefused,
      TextView tvUnreachable, TextView tvUnreadable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPackageActions = containerPackageActions;
    this.containerShopActions = containerShopActions;
    this.fabClosed = fabClosed;
    this.fabDamaged = fabDamaged;
    this.fabMissing = fabMissing;
    this.fabOpen = fabOpen;
    this.fabRefused = fabRefused;
    this.fabUnreachable = fabUnreachable;
    this.fabUnreadable = fabUnreadable;
    this.refusedContainer = refusedContainer;
    this.tvClosed = tvClosed;
    this.tvDamaged = tvDamaged;
    this.tvMissing = tvMissing;
    this.tvOpen = tvOpen;
    this.tvRefused = tvRefused;
    this.tvUnreachable = tvUnreachable;
    this.tvUnreadable = tvUnreadable;
  }

  /**
   * Abstract so that the subclass can mark the value dirty and schedule a rebind alongside storing
   * it.
   */
  public abstract void setDelivery(boolean Delivery);

  public boolean getDelivery() {
    return mDelivery;
  }

  public abstract void setSelectedIssue(int SelectedIssue);

  public int getSelectedIssue() {
    return mSelectedIssue;
  }

  @NonNull
  public static FabMenuPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with attachToRoot false the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FabMenuPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed to fab_menu_packages; the component parameter is passed through
    // unchanged.
    return ViewDataBinding.<FabMenuPackagesBinding>inflateInternal(inflater, R.layout.fab_menu_packages, root, attachToRoot, component);
  }

  @NonNull
  public static FabMenuPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FabMenuPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FabMenuPackagesBinding>inflateInternal(inflater, R.layout.fab_menu_packages, null, false, component);
  }

  public static FabMenuPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FabMenuPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fab_menu_packages inflation.
    return (FabMenuPackagesBinding)bind(component, view, R.layout.fab_menu_packages);
  }
}
