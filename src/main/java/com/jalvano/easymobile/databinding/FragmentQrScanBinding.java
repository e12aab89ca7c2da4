/*
 * Declares the typed view handle for the QR scan layout. It holds five views and two bindable
 * flags, external scan and flashlight, and leaves their setters to a concrete subclass that pushes
 * them into the views. Every static inflate and bind method goes through the data binding library
 * with the fragment_qr_scan layout, so callers get an instance without naming the subclass.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvano.easymobile.R;

public abstract class FragmentQrScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final EditText etLaserBarcodes;

  @NonNull
  public final FloatingActionButton fabToggleFlashlight;

  @NonNull
  public final ImageView overlay;

  /**
   * Written only through setEnableFlashlight, which also schedules the view update; the getter
   * below just returns the stored value.
   */
  @Bindable
  protected boolean mEnableFlashlight;

  @Bindable
  protected boolean mExternalScan;

  protected FragmentQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btBack, PreviewView cameraPreview, EditText etLaserBarcodes,
      FloatingActionButton fabToggleFlashlight, ImageView overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.cameraPreview = cameraPreview;
    this.etLaserBarcodes = etLaserBarcodes;
    this.fabToggleFlashlight = fabToggleFlashlight;
    this.overlay = overlay;
  }

  /**
   * Implementations store the flag, mark it changed and request a rebind, so the views update on
   * the next binding pass rather than at once.
   */
  public abstract void setExternalScan(boolean externalScan);

  public boolean getExternalScan() {
    return this.mExternalScan;
  }

  public abstract void setEnableFlashlight(boolean enableFlashlight);

  public boolean getEnableFlashlight() {
    return this.mEnableFlashlight;
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component; root supplies layout parameters and becomes
    // the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_scan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_scan, null, false, bindingComponent);
  }

  public static FragmentQrScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view is expected to be the root of an inflated fragment_qr_scan layout; the cast relies
    // on the library returning the binding registered for that layout.
    return (FragmentQrScanBinding)bind(bindingComponent, view, R.layout.fragment_qr_scan);
  }
}
