package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import org.osmdroid.views.MapView;

/**
 * Abstract base for the tour map layout. Each view field is non-null and assigned once in the
 * constructor. The generated implementation supplies the setters for the bindable variables.
 */
public abstract class FragmentTourMapBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierStoreName;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btDelay;

  @NonNull
  public final Button btUnscheduledDelivery;

  @NonNull
  public final ConstraintLayout containerNextDelivery;

  @NonNull
  public final LinearLayout containerTitle;

  @NonNull
  public final ProgressBar countDown;

  @NonNull
  public final View delayIndicator;

  @NonNull
  public final FloatingActionButton fabList;

  @NonNull
  public final ImageButton ibDelivery;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final Space spacerStatusBottom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTime;

  /**
   * Each bindable variable is read back unchanged by its getter. Only the implementation's setters
   * write it and trigger a rebind.
   */
  @Bindable
  protected SlipInfo mInfo;

  @Bindable
  protected boolean mCanDelay;

  @Bindable
  protected boolean mIsLast;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected SlipInfo mSelectedInfo;

  @Bindable
  protected int mSlipsCount;

  protected FragmentTourMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierStoreName, Button btCancel, Button btDelay, Button btUnscheduledDelivery,
      ConstraintLayout containerNextDelivery, LinearLayout containerTitle, ProgressBar countDown,
      View delayIndicator, FloatingActionButton fabList, ImageButton ibDelivery,
      LoadingBinding loading, MapView map, RelativeLayout mapContainer, Space spacerStatusBottom,
      TextView tvAddress, TextView tvHeader, TextView tvName, TextView tvStatus,
      TextView tvStoreName, TextView tvTime) {
    // The local field count is forwarded to ViewDataBinding, which uses it to size the observers
    // of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierStoreName = barrierStoreName;
    this.btCancel = btCancel;
    this.btDelay = btDelay;
    this.btUnscheduledDelivery = btUnscheduledDelivery;
    this.containerNextDelivery = containerNextDelivery;
    this.containerTitle = containerTitle;
    this.countDown = countDown;
    this.delayIndicator = delayIndicator;
    this.fabList = fabList;
    this.ibDelivery = ibDelivery;
    this.loading = loading;
    this.map = map;
    this.mapContainer = mapContainer;
    this.spacerStatusBottom = spacerStatusBottom;
    this.tvAddress = tvAddress;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvStoreName = tvStoreName;
    this.tvTime = tvTime;
  }

  /**
   * A null SlipInfo is accepted here.
   */
  public abstract void setInfo(@Nullable SlipInfo info);

  @Nullable
  public SlipInfo getInfo() {
    return mInfo;
  }

  public abstract void setCanDelay(boolean canDelay);

  public boolean getCanDelay() {
    return mCanDelay;
  }

  public abstract void setIsLast(boolean isLast);

  public boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setSelectedInfo(@Nullable SlipInfo selectedInfo);

  @Nullable
  public SlipInfo getSelectedInfo() {
    return mSelectedInfo;
  }

  public abstract void setSlipsCount(int slipsCount);

  public int getSlipsCount() {
    return mSlipsCount;
  }

  @NonNull
  public static FragmentTourMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the inflated root is added
    // to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid across modules dependencies. This can be used if the
   * Generated DataBinding super class and the current Module do not depend on the same
   * DataBindingComponent base class.
   */
  @NonNull
  @Deprecated
  public static FragmentTourMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result always has fragment_tour_map as its root.
    return ViewDataBinding.<FragmentTourMapBinding>inflateInternal(inflater, R.layout.fragment_tour_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTourMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid across modules dependencies. This can be used if the
   * Generated DataBinding super class and the current Module do not depend on the same
   * DataBindingComponent base class.
   */
  @NonNull
  @Deprecated
  public static FragmentTourMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not generated. The caller must
    // attach the view itself.
    return ViewDataBinding.<FragmentTourMapBinding>inflateInternal(inflater, R.layout.fragment_tour_map, null, false, component);
  }

  public static FragmentTourMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid across modules dependencies. This can be used if the
   * Generated DataBinding super class and the current Module do not depend on the same
   * DataBindingComponent base class.
   */
  @Deprecated
  public static FragmentTourMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_tour_map layout, or the cast to this type fails.
    return (FragmentTourMapBinding)bind(component, view, R.layout.fragment_tour_map);
  }
}
