/*
 * Abstract binding for the change-password dialog layout. It holds final references to the
 * dialog's views, the nested binding of the included loading layout, and two bindable variables: a
 * ChangePasswordForm and a loading flag. The static inflate and bind methods build an instance
 * through ViewDataBinding for the dialog_fragment_change_password layout. The setters are
 * abstract, so the concrete subclass records each change and schedules a rebind. Callers obtain
 * the binding first and then call setForm and setIsLoading; the getters only hand back the last
 * stored value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.viewdata.ChangePasswordForm;

public abstract class DialogFragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final Button btValidate;

  @NonNull
  public final CheckBox cbShowConfirmPassword;

  @NonNull
  public final CheckBox cbShowOldPassword;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final LinearLayout confirmPasswordContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * Nested binding of the included loading layout, not a plain view; the subclass shows or hides
   * its root from mIsLoading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final LinearLayout oldPasswordContainer;

  @NonNull
  public final LinearLayout passwordContainer;

  /**
   * Last form passed to setForm, possibly null; the subclass reads it when binding text and
   * errors, and when writing typed text back.
   */
  @Bindable
  protected ChangePasswordForm mForm;

  /**
   * Defaults to false until setIsLoading is called, so the overlay starts hidden once the first
   * binding pass runs.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The view arguments arrive from the subclass's mapped slot array, so their order must match the
   * order the subclass passes them in; _localFieldCount sizes the observed-field slots in
   * ViewDataBinding.
   */
  protected DialogFragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btClose, Button btValidate, CheckBox cbShowConfirmPassword,
      CheckBox cbShowOldPassword, CheckBox cbShowPassword, LinearLayout confirmPasswordContainer,
      LinearLayout content, EditText etConfirmPassword, EditText etOldPassword, EditText etPassword,
      LoadingBinding loading, LinearLayout oldPasswordContainer,
      LinearLayout passwordContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btValidate = btValidate;
    this.cbShowConfirmPassword = cbShowConfirmPassword;
    this.cbShowOldPassword = cbShowOldPassword;
    this.cbShowPassword = cbShowPassword;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.content = content;
    this.etConfirmPassword = etConfirmPassword;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.loading = loading;
    this.oldPasswordContainer = oldPasswordContainer;
    this.passwordContainer = passwordContainer;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind; the
   * base class keeps only the field.
   */
  public abstract void setForm(@Nullable ChangePasswordForm form);

  @Nullable
  public ChangePasswordForm getForm() {
    return mForm;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static DialogFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout under the given parent and returns the binding
    // attached to its root; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<DialogFragmentChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned without being attached
    // anywhere.
    return ViewDataBinding.<DialogFragmentChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_fragment_change_password, null, false, component);
  }

  @NonNull
  public static DialogFragmentChangePasswordBinding bind(@NonNull View view) {
    // Binds to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of dialog_fragment_change_password; the result is cast to this
    // type.
    return (DialogFragmentChangePasswordBinding)bind(component, view, R.layout.dialog_fragment_change_password);
  }
}
