/*
 * Declares the typed binding for the fragment_snap_pod layout. Final fields expose a CameraX
 * PreviewView, a ViewAnimator, a TouchImageView, three floating action buttons, an ImageButton,
 * two ConstraintLayout panels, an ImageView and the included loading binding. Six bindable
 * properties are read by plain getters and written through abstract setters that a concrete
 * subclass implements: a picture File and the booleans isFlashSupported, forceFlash, isLoading,
 * picturePending and hideTakePictureView. Every factory ends in the data binding library's
 * inflateInternal or bind with R.layout.fragment_snap_pod.
 */
package com.jalvano.easymobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ortiz.touchview.TouchImageView;
import com.jalvano.easymobile.R;

import java.io.File;

public abstract class FragmentSnapPodBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btSnap;

  /**
   * confirmPicture and takePicture are ConstraintLayout containers, not buttons.
   */
  @NonNull
  public final ConstraintLayout confirmPicture;

  @NonNull
  public final FloatingActionButton fabCancel;

  @NonNull
  public final FloatingActionButton fabConfirm;

  @NonNull
  public final FloatingActionButton fabFlash;

  @NonNull
  public final TouchImageView ivImage;

  @NonNull
  public final ImageView ivPicturePending;

  /**
   * This is an included binding, not a view; its root view comes from getRoot().
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ConstraintLayout takePicture;

  @NonNull
  public final ViewAnimator viewAnimator;

  /**
   * Null until setPicture is given a File, and getPicture returns it as stored, null included.
   */
  @Bindable
  protected File mPicture;

  @Bindable
  protected boolean mIsFlashSupported;

  @Bindable
  protected boolean mForceFlash;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mPicturePending;

  @Bindable
  protected boolean mHideTakePictureView;

  /**
   * Views arrive already resolved by the subclass. The constructor only stores them and forwards
   * _localFieldCount to ViewDataBinding.
   */
  protected FragmentSnapPodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btSnap, ConstraintLayout confirmPicture, FloatingActionButton fabCancel,
      FloatingActionButton fabConfirm, FloatingActionButton fabFlash, TouchImageView ivImage,
      ImageView ivPicturePending, LoadingBinding loading, PreviewView previewView,
      ConstraintLayout takePicture, ViewAnimator viewAnimator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSnap = btSnap;
    this.confirmPicture = confirmPicture;
    this.fabCancel = fabCancel;
    this.fabConfirm = fabConfirm;
    this.fabFlash = fabFlash;
    this.ivImage = ivImage;
    this.ivPicturePending = ivPicturePending;
    this.loading = loading;
    this.previewView = previewView;
    this.takePicture = takePicture;
    this.viewAnimator = viewAnimator;
  }

  /**
   * Abstract so the implementation can flag the change and schedule a rebind. Storing into
   * mPicture alone would not rerun the layout's expressions.
   */
  public abstract void setPicture(@Nullable File picture);

  @Nullable
  public File getPicture() {
    return mPicture;
  }

  public abstract void setIsFlashSupported(boolean isFlashSupported);

  public boolean getIsFlashSupported() {
    return mIsFlashSupported;
  }

  public abstract void setForceFlash(boolean forceFlash);

  public boolean getForceFlash() {
    return mForceFlash;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setPicturePending(boolean picturePending);

  public boolean getPicturePending() {
    return mPicturePending;
  }

  public abstract void setHideTakePictureView(boolean hideTakePictureView);

  public boolean getHideTakePictureView() {
    return mHideTakePictureView;
  }

  /**
   * Uses DataBindingUtil's default component; the deprecated overloads take the component as a
   * plain Object.
   */
  @NonNull
  public static FragmentSnapPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSnapPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSnapPodBinding>inflateInternal(inflater, R.layout.fragment_snap_pod, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSnapPodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSnapPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentSnapPodBinding>inflateInternal(inflater, R.layout.fragment_snap_pod, null, false, component);
  }

  public static FragmentSnapPodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSnapPodBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_snap_pod layout for the cast to hold.
    return (FragmentSnapPodBinding)bind(component, view, R.layout.fragment_snap_pod);
  }
}
