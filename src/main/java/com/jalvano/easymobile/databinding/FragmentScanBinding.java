/*
 * Declares the typed view handle for the main scan layout. It exposes plain views, two included
 * layout bindings (header and loading) and two stubs (content and topFinished) wrapped in
 * ViewStubProxy. Six bindable inputs drive the screen: external scan, flashlight, scan finished,
 * loading, progress and an animation resource. Their setters are abstract so the concrete subclass
 * can record which input changed and rebind only the views that depend on it. The static factories
 * inflate or bind the fragment_scan layout through the data binding library.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvano.easymobile.R;

public abstract class FragmentScanBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView cameraPreview;

  /**
   * Wraps a ViewStub, so the views behind it do not exist until the stub is inflated; its binding
   * is null until then, which the subclass checks before running it.
   */
  @NonNull
  public final ViewStubProxy content;

  @NonNull
  public final EditText etLaserBarcodes;

  @NonNull
  public final FloatingActionButton fabCodeUnreadable;

  @NonNull
  public final FloatingActionButton fabToggleFlashlight;

  @NonNull
  public final Guideline guidelineH50;

  /**
   * Binding of an included layout; the subclass forwards the lifecycle owner, invalidation and
   * pending checks to it.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar pbScanCount;

  @NonNull
  public final ImageView test;

  @NonNull
  public final ViewStubProxy topFinished;

  @NonNull
  public final TextView tvOngoing;

  @Bindable
  protected boolean mExternalScan;

  /**
   * Holds a drawable resource id, not an animation object; the subclass passes it straight to
   * setImageResource on the GIF view.
   */
  @Bindable
  protected int mAnimation;

  @Bindable
  protected boolean mScanFinished;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Fed unchanged to the scan count ProgressBar, which clamps it to the bar's own range.
   */
  @Bindable
  protected int mProgress;

  @Bindable
  protected boolean mEnableFlashlight;

  protected FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraPreview, ViewStubProxy content, EditText etLaserBarcodes,
      FloatingActionButton fabCodeUnreadable, FloatingActionButton fabToggleFlashlight,
      Guideline guidelineH50, HeaderBinding header, LoadingBinding loading, ProgressBar pbScanCount,
      ImageView test, ViewStubProxy topFinished, TextView tvOngoing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.content = content;
    this.etLaserBarcodes = etLaserBarcodes;
    this.fabCodeUnreadable = fabCodeUnreadable;
    this.fabToggleFlashlight = fabToggleFlashlight;
    this.guidelineH50 = guidelineH50;
    this.header = header;
    this.loading = loading;
    this.pbScanCount = pbScanCount;
    this.test = test;
    this.topFinished = topFinished;
    this.tvOngoing = tvOngoing;
  }

  public abstract void setExternalScan(boolean externalScan);

  public boolean getExternalScan() {
    return this.mExternalScan;
  }

  /**
   * Abstract like the other setters, so the subclass can flag only the views that depend on this
   * input.
   */
  public abstract void setAnimation(int Animation);

  public int getAnimation() {
    return this.mAnimation;
  }

  public abstract void setScanFinished(boolean ScanFinished);

  public boolean getScanFinished() {
    return this.mScanFinished;
  }

  public abstract void setIsLoading(boolean IsLoading);

  public boolean getIsLoading() {
    return this.mIsLoading;
  }

  public abstract void setProgress(int Progress);

  public int getProgress() {
    return this.mProgress;
  }

  public abstract void setEnableFlashlight(boolean enableFlashlight);

  public boolean getEnableFlashlight() {
    return this.mEnableFlashlight;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The three-argument overload reaches here with the default component filled in; the rootless
    // variant below uses a null parent and no attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan, null, false, bindingComponent);
  }

  public static FragmentScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view is expected to be the root of an inflated fragment_scan layout; the cast relies on
    // the library returning the binding registered for that layout.
    return (FragmentScanBinding)bind(bindingComponent, view, R.layout.fragment_scan);
  }
}
