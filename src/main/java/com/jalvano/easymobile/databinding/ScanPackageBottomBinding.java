/*
 * Holds the views of the scan_package_bottom layout and two bindable values: isDelivery, a
 * boolean, and item, a PackageScanResult. Three ImageTextButton actions sit in their own
 * RelativeLayout containers, grouped under containerBt, next to text views for a name, a store
 * name, info and an error. The setters are abstract and left to the concrete subclass, which
 * decides how the values reach the views, and the getters return the last stored values. Inflate
 * and bind overloads without a component delegate to those that take DataBindingUtil's default
 * component.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.viewdata.PackageScanResult;
import com.jalvano.easymobile.views.ImageTextButton;

public abstract class ScanPackageBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageTextButton btAddManual;

  @NonNull
  public final ImageTextButton btDamagedPackage;

  @NonNull
  public final ImageTextButton btSignalIssue;

  @NonNull
  public final LinearLayout containerBt;

  @NonNull
  public final RelativeLayout containerBtAddManual;

  @NonNull
  public final RelativeLayout containerBtDamaged;

  @NonNull
  public final RelativeLayout containerBtSignalIssue;

  @NonNull
  public final ConstraintLayout data;

  @NonNull
  public final TextView error;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Because it is a primitive, it reads false until setIsDelivery is called and is never null.
   */
  @Bindable
  protected boolean mIsDelivery;

  /**
   * Null until setItem is called; how a null item is shown depends on the subclass.
   */
  @Bindable
  protected PackageScanResult mItem;

  /**
   * Several parameters share a type (three ImageTextButton, three RelativeLayout, four TextView),
   * so if the caller swapped two of them it would still compile and bind the wrong view. The order
   * must match the positional order the subclass uses.
   */
  protected ScanPackageBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextButton btAddManual, ImageTextButton btDamagedPackage, ImageTextButton btSignalIssue,
      LinearLayout containerBt, RelativeLayout containerBtAddManual,
      RelativeLayout containerBtDamaged, RelativeLayout containerBtSignalIssue,
      ConstraintLayout data, TextView error, LinearLayout infoContainer, TextView tvInfo,
      TextView tvName, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddManual = btAddManual;
    this.btDamagedPackage = btDamagedPackage;
    this.btSignalIssue = btSignalIssue;
    this.containerBt = containerBt;
    this.containerBtAddManual = containerBtAddManual;
    this.containerBtDamaged = containerBtDamaged;
    this.containerBtSignalIssue = containerBtSignalIssue;
    this.data = data;
    this.error = error;
    this.infoContainer = infoContainer;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvStoreName = tvStoreName;
  }

  public abstract void setIsDelivery(boolean IsDelivery);

  /**
   * Returns the stored flag only; it does not read any view state.
   */
  public boolean getIsDelivery() {
    return mIsDelivery;
  }

  public abstract void setItem(@Nullable PackageScanResult Item);

  @Nullable
  public PackageScanResult getItem() {
    return mItem;
  }

  @NonNull
  public static ScanPackageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanPackageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.scan_package_bottom. When root is given it supplies layout params, and it
    // receives the view only if attachToRoot is true.
    return ViewDataBinding.<ScanPackageBottomBinding>inflateInternal(inflater, R.layout.scan_package_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ScanPackageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanPackageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned hierarchy is detached and has no parent-derived
    // layout params.
    return ViewDataBinding.<ScanPackageBottomBinding>inflateInternal(inflater, R.layout.scan_package_bottom, null, false, component);
  }

  public static ScanPackageBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from scan_package_bottom.
   */
  @Deprecated
  public static ScanPackageBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScanPackageBottomBinding)bind(component, view, R.layout.scan_package_bottom);
  }
}
