/*
 * Gives typed access to three views of the dialog_fragment_forgot_password layout: a close button,
 * a validate button and a username field. The binding holds no variables, so it only exposes
 * views, which a subclass locates and passes to the protected constructor. The static inflate
 * methods build the view tree from the layout, and the bind methods wrap one that already exists.
 * Forms without a component use DataBindingUtil's default component.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public abstract class DialogFragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final Button btValidate;

  @NonNull
  public final EditText etUsername;

  /**
   * Stores the views the subclass located; _localFieldCount goes straight to the base class.
   */
  protected DialogFragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btClose, Button btValidate, EditText etUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btValidate = btValidate;
    this.etUsername = etUsername;
  }

  @NonNull
  public static DialogFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource; with attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<DialogFragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.dialog_fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the returned tree has no parent.
    return ViewDataBinding.<DialogFragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.dialog_fragment_forgot_password, null, false, component);
  }

  public static DialogFragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result, so the view is expected to be the root of this layout.
    return (DialogFragmentForgotPasswordBinding)bind(component, view, R.layout.dialog_fragment_forgot_password);
  }
}
