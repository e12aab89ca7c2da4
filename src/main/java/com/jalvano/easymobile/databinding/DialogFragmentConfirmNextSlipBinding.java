/*
 * Gives typed access to five views of the dialog_fragment_confirm_next_slip layout and holds the
 * message, canCancel and isLast values that drive them. A subclass locates the views and hands
 * them to the protected constructor. Because the setters are abstract, the subclass stores each
 * value and schedules the screen update, while the getters only read the stored fields. The static
 * inflate and bind methods are the entry points: they either build a new view tree from the layout
 * resource or wrap an existing one, using the default binding component when none is given.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public abstract class DialogFragmentConfirmNextSlipBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btDefer;

  @NonNull
  public final LinearLayout containerBtns;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Written by the subclass setter and read back by getMessage; it stays null until a message is
   * set.
   */
  @Bindable
  protected String mMessage;

  @Bindable
  protected boolean mCanCancel;

  /**
   * Read back by getIsLast; like mCanCancel it starts false until its setter runs.
   */
  @Bindable
  protected boolean mIsLast;

  protected DialogFragmentConfirmNextSlipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCancel, Button btConfirm, Button btDefer,
      LinearLayout containerBtns, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.btDefer = btDefer;
    this.containerBtns = containerBtns;
    this.tvPrompt = tvPrompt;
  }

  public abstract void setMessage(@Nullable String Message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setCanCancel(boolean CanCancel);

  public boolean getCanCancel() {
    return mCanCancel;
  }

  public abstract void setIsLast(boolean IsLast);

  public boolean getIsLast() {
    return mIsLast;
  }

  @NonNull
  public static DialogFragmentConfirmNextSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmNextSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding. With attachToRoot false, root only
    // supplies layout parameters and the new view is left unattached.
    return ViewDataBinding.<DialogFragmentConfirmNextSlipBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_next_slip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentConfirmNextSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmNextSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view tree has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<DialogFragmentConfirmNextSlipBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_next_slip, null, false, component);
  }

  public static DialogFragmentConfirmNextSlipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentConfirmNextSlipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts what the base bind returns, so the view is expected to be the root of this same
    // layout.
    return (DialogFragmentConfirmNextSlipBinding)bind(component, view, R.layout.dialog_fragment_confirm_next_slip);
  }
}
