package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jalvano.easymobile.R;

/**
 * Typed holder for R.layout.activity_main_content: the frame that holds the navigation host
 * (R.id.nav_host_fragment). It declares no variables.
 */
public abstract class ActivityMainContentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  protected ActivityMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainContentBinding>inflateInternal(inflater, R.layout.activity_main_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is never attached.
    return ViewDataBinding.<ActivityMainContentBinding>inflateInternal(inflater, R.layout.activity_main_content, null, false, component);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_main_content, because the cast assumes that layout.
    return (ActivityMainContentBinding)bind(component, view, R.layout.activity_main_content);
  }
}
