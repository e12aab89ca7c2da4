/*
 * Gives typed access to the title and message text views of the dialog_fragment_message layout and
 * holds the title and message strings meant for them. A subclass passes the views through the
 * protected constructor and implements the abstract setters that store each string. The getters
 * only return the stored fields. The static inflate methods build the view tree from the layout
 * resource, and the bind methods wrap an existing one. Forms without a component use
 * DataBindingUtil's default component.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public abstract class DialogFragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored by the subclass setter and returned by getTitle; null until a title is set.
   */
  @Bindable
  protected String mTitle;

  /**
   * Stored by setMessage in the subclass and returned by getMessage; it also starts null.
   */
  @Bindable
  protected String mMessage;

  protected DialogFragmentMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setMessage(@Nullable String Message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static DialogFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout. When attachToRoot is false, root only supplies layout parameters and
    // the view stays unattached.
    return ViewDataBinding.<DialogFragmentMessageBinding>inflateInternal(inflater, R.layout.dialog_fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view tree is returned without a parent.
    return ViewDataBinding.<DialogFragmentMessageBinding>inflateInternal(inflater, R.layout.dialog_fragment_message, null, false, component);
  }

  public static DialogFragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view is expected to be the root of dialog_fragment_message.
    return (DialogFragmentMessageBinding)bind(component, view, R.layout.dialog_fragment_message);
  }
}
