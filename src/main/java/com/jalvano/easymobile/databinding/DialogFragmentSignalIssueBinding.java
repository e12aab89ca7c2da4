/*
 * Declares the typed handle for the issue-report dialog layout. It exposes the close button, three
 * ImageTextButton choices (damaged, open, refused), the validate button, the issues container and
 * the title as public fields, plus one bindable delivery flag. The subclass implements setDelivery
 * and uses the flag to show or hide an inner layout. The static inflate and bind methods load or
 * attach R.layout.dialog_fragment_signal_issue, defaulting to DataBindingUtil's default component.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.views.ImageTextButton;

public abstract class DialogFragmentSignalIssueBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton btClose;

  @NonNull
  public final com.jalvano.easymobile.views.ImageTextButton btDamaged;

  @NonNull
  public final com.jalvano.easymobile.views.ImageTextButton btOpen;

  @NonNull
  public final com.jalvano.easymobile.views.ImageTextButton btRefused;

  @NonNull
  public final android.widget.Button btValidate;

  @NonNull
  public final android.widget.LinearLayout containerIssues;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Written by setDelivery in the subclass: true makes the inner ConstraintLayout visible, and
   * false sets it GONE.
   */
  @Bindable
  protected boolean mDelivery;

  /**
   * The subclass casts each view from its slot before calling here, so a layout mismatch fails
   * there; this constructor only stores the views.
   */
  protected DialogFragmentSignalIssueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btClose, ImageTextButton btDamaged, ImageTextButton btOpen,
      ImageTextButton btRefused, Button btValidate, LinearLayout containerIssues,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btDamaged = btDamaged;
    this.btOpen = btOpen;
    this.btRefused = btRefused;
    this.btValidate = btValidate;
    this.containerIssues = containerIssues;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the layout-specific subclass can set its change bit and request a rebind.
   */
  public abstract void setDelivery(boolean delivery);

  public boolean getDelivery() {
    return mDelivery;
  }

  @NonNull
  public static DialogFragmentSignalIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSignalIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogFragmentSignalIssueBinding>inflateInternal(inflater, R.layout.dialog_fragment_signal_issue, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSignalIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSignalIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<DialogFragmentSignalIssueBinding>inflateInternal(inflater, R.layout.dialog_fragment_signal_issue, null, false, component);
  }

  public static DialogFragmentSignalIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSignalIssueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_fragment_signal_issue.
    return (DialogFragmentSignalIssueBinding)bind(component, view, R.layout.dialog_fragment_signal_issue);
  }
}
