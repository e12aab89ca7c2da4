/*
 * Holds typed references to the views of the merge_welcome layout and two bindable strings, login
 * and company, and provides the static entry points that inflate or bind that layout. Callers get
 * an instance from inflate or bind, then call setLogin and setCompany. Those setters are abstract,
 * so the concrete subclass stores the value and schedules the view update, while the getters here
 * only read the protected fields. Each inflate and bind overload without a component argument
 * delegates to the one that takes DataBindingUtil's default component.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public abstract class MergeWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btContainer;

  @NonNull
  public final Button btStart;

  @NonNull
  public final LinearLayout companyContainer;

  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView user;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final ConstraintLayout welcomeContainer;

  @Bindable
  protected String mLogin;

  @Bindable
  protected String mCompany;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy and are assigned once,
   * so every public view field stays final and non-null for the life of the binding. The third
   * argument is how many observable local fields the subclass tracks.
   */
  protected MergeWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btContainer, Button btStart, LinearLayout companyContainer,
      TextView companyLabel, ImageView logo, TextView tvCompany, TextView tvWelcome, TextView user,
      LinearLayout userContainer, TextView userLabel, ConstraintLayout welcomeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btContainer = btContainer;
    this.btStart = btStart;
    this.companyContainer = companyContainer;
    this.companyLabel = companyLabel;
    this.logo = logo;
    this.tvCompany = tvCompany;
    this.tvWelcome = tvWelcome;
    this.user = user;
    this.userContainer = userContainer;
    this.userLabel = userLabel;
    this.welcomeContainer = welcomeContainer;
  }

  public abstract void setLogin(@Nullable String login);

  /**
   * Returns the last value passed to setLogin, or null before any call, because mLogin starts
   * unset.
   */
  @Nullable
  public String getLogin() {
    return mLogin;
  }

  public abstract void setCompany(@Nullable String company);

  @Nullable
  public String getCompany() {
    return mCompany;
  }

  @NonNull
  public static MergeWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.merge_welcome through ViewDataBinding. When root is given it supplies layout
   * params, and it receives the new hierarchy only if attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static MergeWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MergeWelcomeBinding>inflateInternal(inflater, R.layout.merge_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static MergeWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived layout params and comes
   * back detached.
   */
  @NonNull
  @Deprecated
  public static MergeWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MergeWelcomeBinding>inflateInternal(inflater, R.layout.merge_welcome, null, false, component);
  }

  public static MergeWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated; the cast assumes the view came from merge_welcome.
   */
  @Deprecated
  public static MergeWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MergeWelcomeBinding)bind(component, view, R.layout.merge_welcome);
  }
}
