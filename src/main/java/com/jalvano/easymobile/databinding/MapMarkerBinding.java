/*
 * Binding for the map marker layout, exposing its marker image and index text as fields; the
 * static inflate and bind overloads all end in the data-binding library's inflateInternal or bind
 * for R.layout.map_marker, the shorter ones supplying the default component.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public abstract class MapMarkerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final TextView tvIndex;

  /**
   * The subclass passes the two views it found in the inflated layout, and they stay fixed for the
   * binding's life.
   */
  protected MapMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMarker, TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMarker = ivMarker;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the marker view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<MapMarkerBinding>inflateInternal(inflater, R.layout.map_marker, root, attachToRoot, component);
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the marker view stays detached until the
    // caller places it.
    return ViewDataBinding.<MapMarkerBinding>inflateInternal(inflater, R.layout.map_marker, null, false, component);
  }

  @NonNull
  public static MapMarkerBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the view must come from the map marker layout.
    return (MapMarkerBinding)bind(component, view, R.layout.map_marker);
  }
}
