/*
 * Holds typed references to the views of the switch-server dialog layout and offers static
 * factories that inflate or bind it. No bindable values are declared; the subclass fills the
 * layout's single bound TextView from a static server check, and callers use the exposed fields to
 * reach the close and validate buttons, the password field, its container and the show-password
 * checkbox.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public abstract class DialogFragmentSwitchServerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final Button btValidate;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout passwordContainer;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing observable is watched.
   */
  protected DialogFragmentSwitchServerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btClose, Button btValidate, CheckBox cbShowPassword,
      LinearLayout content, EditText etPassword, LinearLayout passwordContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btValidate = btValidate;
    this.cbShowPassword = cbShowPassword;
    this.content = content;
    this.etPassword = etPassword;
    this.passwordContainer = passwordContainer;
  }

  @NonNull
  public static DialogFragmentSwitchServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSwitchServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the resource; with attachToRoot false the parent only provides layout
    // parameters.
    return ViewDataBinding.<DialogFragmentSwitchServerBinding>inflateInternal(inflater, R.layout.dialog_fragment_switch_server, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSwitchServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSwitchServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<DialogFragmentSwitchServerBinding>inflateInternal(inflater, R.layout.dialog_fragment_switch_server, null, false, component);
  }

  public static DialogFragmentSwitchServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSwitchServerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_fragment_switch_server inflation.
    return (DialogFragmentSwitchServerBinding)bind(component, view, R.layout.dialog_fragment_switch_server);
  }
}
