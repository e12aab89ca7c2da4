/*
 * Holds typed references to the views of the account-creation layout, plus two bindable variables
 * that the layout's expressions read: a user form and a loading flag. The static inflate and bind
 * factories resolve R.layout.activity_create_account through ViewDataBinding, which returns the
 * concrete binding with each located view passed to the protected constructor. Callers then assign
 * the form and loading flag through the abstract setters, and the getters return whatever value
 * was last stored. Nested layouts are exposed as their own binding objects rather than as plain
 * views.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm;

public abstract class ActivityCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final CheckBox cbShowConfirmPassword;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final TextView cellphoneLabel;

  @NonNull
  public final LinearLayout confirmPasswordContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText etBirthdate;

  @NonNull
  public final EditText etCellphone;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView firstnameLabel;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ViewSwitcher formSwitcher;

  @NonNull
  public final TextView lastnameLabel;

  /**
   * An included layout, exposed as its own binding object so that its views are reached through
   * this field.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView usernameLabel;

  /**
   * Another nested layout with its own binding type; its views are reached through this object,
   * not as direct fields of this class.
   */
  @NonNull
  public final MergeWelcomeBinding welcome;

  /**
   * Backing value for getForm, assigned by the concrete class's setForm; marked bindable so that
   * expressions depending on it can be refreshed when it changes.
   */
  @Bindable
  protected CreateOrEditUserForm mForm;

  /**
   * Java's default makes this false until setIsLoading is called, so the layout starts in its
   * non-loading state.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Receives every view already located in the inflated hierarchy; the parameter order must match
   * the field assignments below, or a view would land in the wrong field.
   */
  protected ActivityCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthdateLabel, Button btCancel, Button btSave, CheckBox cbShowConfirmPassword,
      CheckBox cbShowPassword, TextView cellphoneLabel, LinearLayout confirmPasswordContainer,
      ConstraintLayout container, TextView emailLabel, EditText etBirthdate, EditText etCellphone,
      EditText etConfirmPassword, EditText etEmail, EditText etFirstname, EditText etLastname,
      EditText etPassword, EditText etUsername, TextView firstnameLabel,
      LinearLayout formContainer, ViewSwitcher formSwitcher, TextView lastnameLabel,
      LoadingBinding loading, ImageView logo, LinearLayout passwordContainer, ViewSwitcher switcher,
      TextView tvTitle, TextView usernameLabel, MergeWelcomeBinding welcome) {
    // The superclass stores the root view and binding component and sizes its tracking of
    // observable variables from _localFieldCount; Java requires this call before the fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdateLabel = birthdateLabel;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.cbShowConfirmPassword = cbShowConfirmPassword;
    this.cbShowPassword = cbShowPassword;
    this.cellphoneLabel = cellphoneLabel;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.container = container;
    this.emailLabel = emailLabel;
    this.etBirthdate = etBirthdate;
    this.etCellphone = etCellphone;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.firstnameLabel = firstnameLabel;
    this.formContainer = formContainer;
    this.formSwitcher = formSwitcher;
    this.lastnameLabel = lastnameLabel;
    this.loading = loading;
    this.logo = logo;
    this.passwordContainer = passwordContainer;
    this.switcher = switcher;
    this.tvTitle = tvTitle;
    this.usernameLabel = usernameLabel;
    this.welcome = welcome;
  }

  /**
   * Accepts null, which leaves the layout's expressions with no form to read.
   */
  public abstract void setForm(@Nullable CreateOrEditUserForm form);

  @Nullable
  public CreateOrEditUserForm getForm() {
    // Returns null until a non-null form has been passed to setForm.
    return mForm;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater
      inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater
      inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root; otherwise root only supplies layout
    // parameters, and the caller must add the view itself.
    return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment leaves the inflated view detached and without parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, null, false, component);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing hierarchy instead of inflating one, so view must be the root of an
    // activity_create_account layout for the cast to hold.
    return (ActivityCreateAccountBinding)bind(component, view, R.layout.activity_create_account);
  }
}
