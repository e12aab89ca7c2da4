/*
 * Declares the typed view references and bindable values for the slip bottom panel layout. The
 * setters are left abstract so the implementing class can mark dirty bits and rebind. Every
 * inflate and bind factory resolves the same layout resource: overloads without a component pass
 * DataBindingUtil's default component, and bind casts the base lookup's result to this type.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.views.ImageTextButton;

public abstract class ScanSlipBottomBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final ImageTextButton btOrganise;

  @NonNull
  public final ImageTextButton btStart;

  @NonNull
  public final FrameLayout containerStart;

  @NonNull
  public final ConstraintLayout data;

  @NonNull
  public final TextView error;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreZipCodeAndTown;

  @NonNull
  public final TextView tvTime;

  /**
   * An observable field, so changes to its value can be watched, unlike the two plain values
   * below.
   */
  @Bindable
  protected ObservableField<Integer> mSlipsCount;

  @Bindable
  protected boolean mLoadingEnabled;

  @Bindable
  protected Result<SlipInfo> mItem;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass uses.
   */
  protected ScanSlipBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierButtons, ImageTextButton btOrganise, ImageTextButton btStart,
      FrameLayout containerStart, ConstraintLayout data, TextView error, LinearLayout infoContainer,
      TextView tvStoreName, TextView tvStoreZipCodeAndTown, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierButtons = barrierButtons;
    this.btOrganise = btOrganise;
    this.btStart = btStart;
    this.containerStart = containerStart;
    this.data = data;
    this.error = error;
    this.infoContainer = infoContainer;
    this.tvStoreName = tvStoreName;
    this.tvStoreZipCodeAndTown = tvStoreZipCodeAndTown;
    this.tvTime = tvTime;
  }

  /**
   * Each setter is abstract, and each getter only returns what the last setter stored.
   */
  public abstract void setSlipsCount(@Nullable ObservableField<Integer> slipsCount);

  @Nullable
  public ObservableField<Integer> getSlipsCount() {
    return mSlipsCount;
  }

  public abstract void setLoadingEnabled(boolean loadingEnabled);

  public boolean getLoadingEnabled() {
    return mLoadingEnabled;
  }

  public abstract void setItem(@Nullable Result<SlipInfo> item);

  @Nullable
  public Result<SlipInfo> getItem() {
    return mItem;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; when it is false, root still
   * supplies the layout parameters.
   */
  @NonNull
  public static ScanSlipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanSlipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanSlipBottomBinding>inflateInternal(inflater, R.layout.scan_slip_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static ScanSlipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanSlipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanSlipBottomBinding>inflateInternal(inflater, R.layout.scan_slip_bottom, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout.
   */
  public static ScanSlipBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanSlipBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScanSlipBottomBinding)bind(component, view, R.layout.scan_slip_bottom);
  }
}
