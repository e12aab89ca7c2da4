/*
 * Binding for the no_items layout with a single bindable string, text, whose abstract setter is
 * left to a subclass that writes it into the layout. The static inflate and bind methods create or
 * attach the binding, and each overload without a component uses DataBindingUtil's default
 * component.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public abstract class NoItemsBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  /**
   * No view fields are exposed, so only the binding component, the root and the observable-field
   * count are passed up.
   */
  protected NoItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  /**
   * Null until setText is called.
   */
  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static NoItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.no_items and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<NoItemsBinding>inflateInternal(inflater, R.layout.no_items, root, attachToRoot, component);
  }

  @NonNull
  public static NoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoItemsBinding>inflateInternal(inflater, R.layout.no_items, null, false, component);
  }

  /**
   * Wraps an existing view; the cast assumes the view was inflated from no_items.
   */
  public static NoItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoItemsBinding)bind(component, view, R.layout.no_items);
  }
}
