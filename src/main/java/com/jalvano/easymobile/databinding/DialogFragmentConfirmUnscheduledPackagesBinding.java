/*
 * Gives typed access to five views of the dialog_fragment_confirm_unscheduled_packages layout,
 * among them a RecyclerView, and holds two flags, hasSelectedItem and hasPackages. A subclass
 * locates the views and passes them to the protected constructor. It also implements the abstract
 * setters that store the flags and schedule the view updates, while the getters only read the
 * stored fields. The static inflate methods build a fresh view tree from the layout, and the bind
 * methods wrap an existing one. Forms without a component use DataBindingUtil's default component.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvano.easymobile.R;

public abstract class DialogFragmentConfirmUnscheduledPackagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ImageButton btDelete;

  @NonNull
  public final Button btValidate;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Stored by the subclass setter and read by getHasSelectedItem; it is false until set.
   */
  @Bindable
  protected boolean mHasSelectedItem;

  /**
   * Stored by setHasPackages in the subclass; it starts false, like the other flag.
   */
  @Bindable
  protected boolean mHasPackages;

  protected DialogFragmentConfirmUnscheduledPackagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btClose, ImageButton btDelete, Button btValidate,
      RecyclerView rvPackages, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btDelete = btDelete;
    this.btValidate = btValidate;
    this.rvPackages = rvPackages;
    this.tvPrompt = tvPrompt;
  }

  public abstract void setHasSelectedItem(boolean HasSelectedItem);

  public boolean getHasSelectedItem() {
    return mHasSelectedItem;
  }

  public abstract void setHasPackages(boolean HasPackages);

  public boolean getHasPackages() {
    return mHasPackages;
  }

  @NonNull
  public static DialogFragmentConfirmUnscheduledPackagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmUnscheduledPackagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout resource. With attachToRoot false, root only supplies layout parameters
    // and the view stays unattached.
    return ViewDataBinding.<DialogFragmentConfirmUnscheduledPackagesBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_unscheduled_packages, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentConfirmUnscheduledPackagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmUnscheduledPackagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and false, so the inflated tree is returned without a parent.
    return ViewDataBinding.<DialogFragmentConfirmUnscheduledPackagesBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_unscheduled_packages, null, false, component);
  }

  public static DialogFragmentConfirmUnscheduledPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentConfirmUnscheduledPackagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result, so the view is expected to be the root of this same layout.
    return (DialogFragmentConfirmUnscheduledPackagesBinding)bind(component, view, R.layout.dialog_fragment_confirm_unscheduled_packages);
  }
}
