/*
 * Gives a fragment typed access to the edit-profile layout. inflate and bind hand the layout id to
 * the data binding library, which returns an instance of a concrete subclass, since this class is
 * abstract. That subclass passes each located view and nested binding into the constructor here.
 * Callers then push state through setForm and setIsLoading, which the subclass implements and
 * which write mForm and mIsLoading. The getters only read those fields back, so they report the
 * last value stored, not what the views currently show.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm;

/**
 * Typed holder for R.layout.fragment_edit_profile. header and loading are bindings of included
 * layouts, not plain views. The five EditTexts are bound two-way to form.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final TextView cellphoneLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText etBirthdate;

  @NonNull
  public final EditText etCellphone;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final TextView firstnameLabel;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView lastnameLabel;

  @NonNull
  public final LoadingBinding loading;

  /**
   * Holds whatever the subclass setter last stored, null included; getForm returns it unchanged.
   */
  @Bindable
  protected CreateOrEditUserForm mForm;

  /**
   * Primitive, so it starts at the Java default of false and can never be null.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The view parameters come in alphabetical order of field name, and a caller must match that
   * order exactly. The five EditText arguments share one type, and so do most of the TextView
   * labels, so a swapped pair would still compile and wire the wrong view. Each field is final, so
   * it is assigned once here and never replaced.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView birthdateLabel, Button btSave, TextView cellphoneLabel,
      TextView emailLabel, EditText etBirthdate, EditText etCellphone, EditText etEmail,
      EditText etFirstname, EditText etLastname, TextView firstnameLabel,
      LinearLayout formContainer, HeaderBinding header, ImageView ivPicture,
      TextView lastnameLabel, LoadingBinding loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdateLabel = birthdateLabel;
    this.btSave = btSave;
    this.cellphoneLabel = cellphoneLabel;
    this.emailLabel = emailLabel;
    this.etBirthdate = etBirthdate;
    this.etCellphone = etCellphone;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.firstnameLabel = firstnameLabel;
    this.formContainer = formContainer;
    this.header = header;
    this.ivPicture = ivPicture;
    this.lastnameLabel = lastnameLabel;
    this.loading = loading;
  }

  /**
   * Only declared here; the concrete subclass supplies the body and writes mForm. The annotation
   * allows null.
   */
  public abstract void setForm(@Nullable CreateOrEditUserForm form);

  @Nullable
  public CreateOrEditUserForm getForm() {
    return mForm;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Falls back to DataBindingUtil.getDefaultComponent(), which is null unless the app has
   * installed one.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // returned root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one, using the default
   * component.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_edit_profile layout.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
