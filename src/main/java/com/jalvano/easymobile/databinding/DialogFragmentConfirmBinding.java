/*
 * Abstract binding for the confirm dialog layout. It exposes the cancel, close and confirm buttons
 * and the prompt text view, plus four bindable values: the prompt message, the two button labels
 * and a canClose flag. The static inflate and bind methods create an instance for
 * dialog_fragment_confirm through ViewDataBinding. The setters are left to the subclass, which
 * records each change and schedules a rebind, while the getters return the stored fields.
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

import com.jalvano.easymobile.R;

public abstract class DialogFragmentConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Prompt text, possibly null; read by the subclass when it fills tvPrompt.
   */
  @Bindable
  protected String mMessage;

  /**
   * Labels for the confirm and cancel buttons, each applied to its button by the subclass.
   */
  @Bindable
  protected String mTxtConfirmButton;

  @Bindable
  protected String mTxtCancelButton;

  /**
   * Defaults to false until setCanClose is called.
   */
  @Bindable
  protected boolean mCanClose;

  /**
   * The argument order must match the slot indices the subclass passes; _localFieldCount sizes the
   * observed-field slots in ViewDataBinding.
   */
  protected DialogFragmentConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, ImageButton btClose, Button btConfirm, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btClose = btClose;
    this.btConfirm = btConfirm;
    this.tvPrompt = tvPrompt;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setTxtConfirmButton(@Nullable String txtConfirmButton);

  @Nullable
  public String getTxtConfirmButton() {
    return mTxtConfirmButton;
  }

  public abstract void setTxtCancelButton(@Nullable String txtCancelButton);

  @Nullable
  public String getTxtCancelButton() {
    return mTxtCancelButton;
  }

  /**
   * Implemented by the subclass, where it drives the close button's visibility.
   */
  public abstract void setCanClose(boolean canClose);

  public boolean getCanClose() {
    return mCanClose;
  }

  @NonNull
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_fragment_confirm under the given parent and returns the binding attached to
    // its root.
    return ViewDataBinding.<DialogFragmentConfirmBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the view is inflated without being attached.
    return ViewDataBinding.<DialogFragmentConfirmBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm, null, false, component);
  }

  @NonNull
  public static DialogFragmentConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_fragment_confirm; the result is cast to this type.
    return (DialogFragmentConfirmBinding)bind(component, view, R.layout.dialog_fragment_confirm);
  }
}
