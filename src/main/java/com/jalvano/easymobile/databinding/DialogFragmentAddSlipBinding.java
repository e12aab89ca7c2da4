package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

/**
 * Views and bindable error of the dialog where the driver types a slip reference by hand.
 */
public abstract class DialogFragmentAddSlipBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final Button btValidate;

  @NonNull
  public final EditText etReference;

  /**
   * String resource id of the error shown on etReference (BindingUtils.setError). 0 means no
   * error, and setting 0 leaves an error already shown in place.
   */
  @Bindable
  @StringRes
  protected int mError;

  protected DialogFragmentAddSlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btClose, Button btValidate, EditText etReference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btValidate = btValidate;
    this.etReference = etReference;
  }

  public abstract void setError(@StringRes int error);

  @StringRes
  public int getError() {
    return mError;
  }

  @NonNull
  public static DialogFragmentAddSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentAddSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAddSlipBinding>inflateInternal(inflater, R.layout.dialog_fragment_add_slip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentAddSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentAddSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is never attached.
    return ViewDataBinding.<DialogFragmentAddSlipBinding>inflateInternal(inflater, R.layout.dialog_fragment_add_slip, null, false, component);
  }

  @NonNull
  public static DialogFragmentAddSlipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentAddSlipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_fragment_add_slip, because the cast assumes that layout.
    return (DialogFragmentAddSlipBinding)bind(component, view, R.layout.dialog_fragment_add_slip);
  }
}
