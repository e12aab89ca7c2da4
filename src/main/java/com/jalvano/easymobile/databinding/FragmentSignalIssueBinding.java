/*
 * Declares the typed view holder for the signal-issue fragment layout. It exposes eight views from
 * that layout as final fields. Static factories either inflate the layout or attach to a view that
 * already exists. Every factory ends in the data binding library's inflateInternal or bind with
 * R.layout.fragment_signal_issue, which builds the concrete subclass and fills the fields through
 * the protected constructor. No bindable variables are declared, so callers use this binding only
 * to reach views without findViewById.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.views.ImageTextButton;

/**
 * Abstract so that the data binding runtime supplies the concrete instance; callers get one only
 * through inflate or bind.
 */
public abstract class FragmentSignalIssueBinding extends ViewDataBinding {
  @NonNull
  public final ImageTextButton btDamaged;

  @NonNull
  public final ImageTextButton btMissing;

  @NonNull
  public final ImageTextButton btOpen;

  @NonNull
  public final ImageTextButton btUnreadable;

  @NonNull
  public final Button btValidate;

  @NonNull
  public final ConstraintLayout containerIssues;

  @NonNull
  public final TextView tvSignaled;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the concrete subclass with views it has already looked up in the inflated layout.
   * _localFieldCount is the number of observable fields the subclass watches, and it is forwarded
   * to ViewDataBinding unchanged.
   */
  protected FragmentSignalIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextButton btDamaged, ImageTextButton btMissing, ImageTextButton btOpen,
      ImageTextButton btUnreadable, Button btValidate, ConstraintLayout containerIssues,
      TextView tvSignaled, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDamaged = btDamaged;
    this.btMissing = btMissing;
    this.btOpen = btOpen;
    this.btUnreadable = btUnreadable;
    this.btValidate = btValidate;
    this.containerIssues = containerIssues;
    this.tvSignaled = tvSignaled;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSignalIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless the app sets one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSignalIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignalIssueBinding>inflateInternal(inflater, R.layout.fragment_signal_issue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignalIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSignalIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. Layout params from a parent are therefore
    // not applied, and the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentSignalIssueBinding>inflateInternal(inflater, R.layout.fragment_signal_issue, null, false, component);
  }

  public static FragmentSignalIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSignalIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_signal_issue layout.
    return (FragmentSignalIssueBinding)bind(component, view, R.layout.fragment_signal_issue);
  }
}
