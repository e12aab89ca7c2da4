/*
 * Declares the typed binding for the slips fragment layout. Final fields reach its views and the
 * included header and loading bindings. Four bindable properties feed the layout's expressions:
 * isLoading, hasItems, isLoadingEnabled and a SlipsFragment.Type. Getters read the protected
 * m-fields directly, while each setter is abstract so the concrete subclass can record the change
 * and schedule a rebind. Every static inflate and bind factory goes through the data binding
 * library with R.layout.fragment_slips.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.fragments.SlipsFragment;

public abstract class FragmentSlipsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLaserBarcodes;

  @NonNull
  public final FloatingActionButton fabNextStep;

  @NonNull
  public final FloatingActionButton fabScan;

  /**
   * Typed as plain View, so only generic View operations are available on the footer.
   */
  @NonNull
  public final View footer;

  /**
   * These are nested binding objects for included layouts, not views; their root views come from
   * getRoot().
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the setters the subclass implements. The getter returns the last value set, which
   * reaches the views only once bindings execute.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mHasItems;

  @Bindable
  protected boolean mIsLoadingEnabled;

  /**
   * Null until setType is called, and getType then returns null.
   */
  @Bindable
  protected SlipsFragment.Type mType;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its field observers from it.
   */
  protected FragmentSlipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLaserBarcodes, FloatingActionButton fabNextStep, FloatingActionButton fabScan,
      View footer, HeaderBinding header, LoadingBinding loading, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLaserBarcodes = etLaserBarcodes;
    this.fabNextStep = fabNextStep;
    this.fabScan = fabScan;
    this.footer = footer;
    this.header = header;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the implementation can mark the property dirty and request a rebind as well as
   * store the value.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoadingEnabled(boolean isLoadingEnabled);

  public boolean getIsLoadingEnabled() {
    return mIsLoadingEnabled;
  }

  public abstract void setType(SlipsFragment.Type type);

  public SlipsFragment.Type getType() {
    return mType;
  }

  @NonNull
  public static FragmentSlipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSlipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSlipsBinding>inflateInternal(inflater, R.layout.fragment_slips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSlipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSlipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentSlipsBinding>inflateInternal(inflater, R.layout.fragment_slips, null, false, component);
  }

  public static FragmentSlipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSlipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of a fragment_slips layout.
    return (FragmentSlipsBinding)bind(component, view, R.layout.fragment_slips);
  }
}
