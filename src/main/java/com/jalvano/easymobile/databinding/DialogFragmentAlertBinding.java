package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

/**
 * Views and bindable message of the alert dialog: one message and one OK button. The subclass
 * setter stores the value and schedules a rebind.
 */
public abstract class DialogFragmentAlertBinding extends ViewDataBinding {
  @NonNull
  public final Button btOk;

  @NonNull
  public final TextView tvMessage;

  /**
   * Text of tvMessage, passed to setText as is, including null.
   */
  @Bindable
  protected String mMessage;

  protected DialogFragmentAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btOk, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOk = btOk;
    this.tvMessage = tvMessage;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static DialogFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAlertBinding>inflateInternal(inflater, R.layout.dialog_fragment_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is never attached.
    return ViewDataBinding.<DialogFragmentAlertBinding>inflateInternal(inflater, R.layout.dialog_fragment_alert, null, false, component);
  }

  @NonNull
  public static DialogFragmentAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_fragment_alert, because the cast assumes that layout.
    return (DialogFragmentAlertBinding)bind(component, view, R.layout.dialog_fragment_alert);
  }
}
