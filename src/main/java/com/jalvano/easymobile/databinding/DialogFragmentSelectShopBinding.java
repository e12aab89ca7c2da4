/*
 * Declares the typed handle for the shop-selection dialog layout, exposing its close button,
 * validate button and shop list as public fields. It has no bindable values. The static inflate
 * and bind methods load or attach R.layout.dialog_fragment_select_shop, and the overloads without
 * a component use DataBindingUtil's default component.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvano.easymobile.R;

public abstract class DialogFragmentSelectShopBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton btClose;

  @NonNull
  public final android.widget.Button btValidate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvShops;

  protected DialogFragmentSelectShopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btClose, Button btValidate, RecyclerView rvShops) {
    // No values are bound, so only the three views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btValidate = btValidate;
    this.rvShops = rvShops;
  }

  @NonNull
  public static DialogFragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogFragmentSelectShopBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_shop, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root itself.
    return ViewDataBinding.<DialogFragmentSelectShopBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_shop, null, false, component);
  }

  public static DialogFragmentSelectShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSelectShopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_fragment_select_shop.
    return (DialogFragmentSelectShopBinding)bind(component, view, R.layout.dialog_fragment_select_shop);
  }
}
