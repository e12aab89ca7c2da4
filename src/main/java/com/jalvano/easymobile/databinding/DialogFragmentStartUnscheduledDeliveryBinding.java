/*
 * Holds typed references to the views of the start-unscheduled-delivery dialog layout and the
 * three values its expressions read, and offers static factories that inflate or bind that layout.
 * The setters are abstract: the subclass stores the new value, marks it dirty and schedules a
 * rebind, while the getters here just return the stored field. Callers get an instance through
 * inflate or bind, then set the values and let the binding refresh the prompt, the buttons and the
 * loading overlay.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public abstract class DialogFragmentStartUnscheduledDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btReset;

  @NonNull
  public final LinearLayout containerBtns;

  /**
   * Binding of the included loading layout, not a plain view; the subclass sets its root view's
   * visibility from mIsLoading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Backing fields for the bound values; the subclass writes them in its setters, and the getters
   * below read them back unchanged.
   */
  @Bindable
  protected boolean mHasUnscheduledPackages;

  @Bindable
  protected String mUnscheduledStoreName;

  @Bindable
  protected boolean mIsLoading;

  protected DialogFragmentStartUnscheduledDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCancel, Button btConfirm, Button btReset,
      LinearLayout containerBtns, LoadingBinding loading, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.btReset = btReset;
    this.containerBtns = containerBtns;
    this.loading = loading;
    this.tvPrompt = tvPrompt;
  }

  public abstract void setHasUnscheduledPackages(boolean hasUnscheduledPackages);

  public boolean getHasUnscheduledPackages() {
    return mHasUnscheduledPackages;
  }

  public abstract void setUnscheduledStoreName(String unscheduledStoreName);

  public String getUnscheduledStoreName() {
    return mUnscheduledStoreName;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static DialogFragmentStartUnscheduledDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with attachToRoot false the parent only
    // supplies layout parameters and the caller adds the root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentStartUnscheduledDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentStartUnscheduledDeliveryBinding>inflateInternal(inflater, R.layout.dialog_fragment_start_unscheduled_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentStartUnscheduledDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentStartUnscheduledDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view must be attached to a container by the
    // caller.
    return ViewDataBinding.<DialogFragmentStartUnscheduledDeliveryBinding>inflateInternal(inflater, R.layout.dialog_fragment_start_unscheduled_delivery, null, false, component);
  }

  public static DialogFragmentStartUnscheduledDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentStartUnscheduledDeliveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_fragment_start_unscheduled_delivery
    // inflation.
    return (DialogFragmentStartUnscheduledDeliveryBinding)bind(component, view, R.layout.dialog_fragment_start_unscheduled_delivery);
  }
}
