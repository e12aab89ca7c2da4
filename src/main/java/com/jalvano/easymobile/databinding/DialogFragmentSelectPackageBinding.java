/*
 * Declares the typed handle for the package-selection dialog layout. It exposes the close button,
 * validate button, filter box and package list as public fields, plus four bindable values
 * (hasFilter, hasSelectedItem, resultsCount, canAdd). Their setters are left to the subclass,
 * which writes them into the views. The static inflate and bind methods load or attach
 * R.layout.dialog_fragment_select_package, and the overloads without a component use
 * DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvano.easymobile.R;

public abstract class DialogFragmentSelectPackageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton btClose;

  @NonNull
  public final android.widget.Button btValidate;

  @NonNull
  public final android.widget.EditText etFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPackages;

  /**
   * The subclass reads this only for the validate button's enabled state. With nothing selected,
   * the button is enabled only when canAdd and this are both true.
   */
  @Bindable
  protected boolean mHasFilter;

  @Bindable
  protected boolean mHasSelectedItem;

  /**
   * Only compared with zero: zero shows the no-match text, and any other value, negative included,
   * hides it.
   */
  @Bindable
  protected int mResultsCount;

  /**
   * Drives both the validate button label and whether the no-match text includes the invite to add
   * a package.
   */
  @Bindable
  protected boolean mCanAdd;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields. The views arrive
   * already cast by the subclass.
   */
  protected DialogFragmentSelectPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btClose, Button btValidate, EditText etFilter,
      RecyclerView rvPackages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btValidate = btValidate;
    this.etFilter = etFilter;
    this.rvPackages = rvPackages;
  }

  public abstract void setHasFilter(boolean hasFilter);

  public boolean getHasFilter() {
    return mHasFilter;
  }

  public abstract void setHasSelectedItem(boolean hasSelectedItem);

  public boolean getHasSelectedItem() {
    return mHasSelectedItem;
  }

  public abstract void setResultsCount(int resultsCount);

  public int getResultsCount() {
    return mResultsCount;
  }

  public abstract void setCanAdd(boolean canAdd);

  public boolean getCanAdd() {
    return mCanAdd;
  }

  @NonNull
  public static DialogFragmentSelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogFragmentSelectPackageBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_package, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSelectPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root in a
    // container itself.
    return ViewDataBinding.<DialogFragmentSelectPackageBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_package, null, false, component);
  }

  public static DialogFragmentSelectPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSelectPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_fragment_select_package.
    return (DialogFragmentSelectPackageBinding)bind(component, view, R.layout.dialog_fragment_select_package);
  }
}
