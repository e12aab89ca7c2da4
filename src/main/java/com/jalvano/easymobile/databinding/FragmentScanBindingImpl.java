/*
 * Concrete binding for the main scan layout that maps six inputs and two included layouts onto
 * view state. Setters store a value, set one bit in mDirtyFlags under the object lock, notify
 * listeners and request a rebind. executeBindings then takes and clears the bits, computes
 * visibilities and the flashlight icon only for inputs that changed, and writes the affected
 * views. It ends by running pending bindings of the includes and of any inflated stubs.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the loading and header
 * bindings so they stay in step with this one.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public class FragmentScanBindingImpl extends FragmentScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots in all. The root at index 0 holds the include named loading, placed in
        // slot 9, and the LinearLayout at index 1 holds the header include, placed in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"loading"},
            new int[] {9},
            new int[] {com.jalvano.easymobile.R.layout.loading});
        sIncludes.setIncludes(1, 
            new String[] {"header"},
            new int[] {10},
            new int[] {com.jalvano.easymobile.R.layout.header});
        // Id-mapped views take slot 8 and slots 11 to 16; the constructor casts the other low
        // slots by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_finished, 8);
        sViewsWithIds.put(R.id.et_laser_barcodes, 11);
        sViewsWithIds.put(R.id.guideline_h50, 12);
        sViewsWithIds.put(R.id.fab_code_unreadable, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.test, 15);
        sViewsWithIds.put(R.id.tv_ongoing, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * GIF view at slot 5, set VISIBLE only in external scan mode; its image comes from the
     * animation input.
     */
    @NonNull
    private final pl.droidsonroids.gif.GifImageView mboundView5;

    public FragmentScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 17-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves field 0 for loading and field 1 for header, the ids
        // onFieldChange switches on; the content and topFinished stubs are wrapped in proxies
        // here.
        super(bindingComponent, root, 2
            , (androidx.camera.view.PreviewView) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.jalvano.easymobile.databinding.HeaderBinding) bindings[10]
            , (com.jalvano.easymobile.databinding.LoadingBinding) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.widget.TextView) bindings[16]
            );
        this.cameraPreview.setTag(null);
        // Links each stub proxy to this binding so a layout later inflated from it is tied to this
        // one; header and loading are registered as contained bindings below.
        this.content.setContainingBinding(this);
        this.fabToggleFlashlight.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (pl.droidsonroids.gif.GifImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.pbScanCount.setTag(null);
        this.topFinished.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask executeBindings tests (0x104 to 0x180), so one
                // invalidation rewrites every bound view; the includes are invalidated too because
                // their flags are kept separately.
                mDirtyFlags = 0x100L;
        }
        loading.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in an include counts as pending here because executeBindings flushes the
        // includes in the same pass.
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged: 36 progress, 10
        // flashlight, 38 scan finished, 25 loading, 1 animation, 12 external scan. Unknown ids
        // return false, and a null value fails when unboxed to int or boolean.
        if (36 == variableId) {
            setProgress((int) variable);
        }
        else if (10 == variableId) {
            setEnableFlashlight((boolean) variable);
        }
        else if (38 == variableId) {
            setScanFinished((boolean) variable);
        }
        else if (25 == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (1 == variableId) {
            setAnimation((int) variable);
        }
        else if (12 == variableId) {
            setExternalScan((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            // Each setter owns one bit from 0x4 to 0x80. Example: setProgress(50) sets 0x4, and on
            // the next pass only the 0x104 block writes the ProgressBar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setEnableFlashlight(boolean EnableFlashlight) {
        this.mEnableFlashlight = EnableFlashlight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setScanFinished(boolean ScanFinished) {
        this.mScanFinished = ScanFinished;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setAnimation(int Animation) {
        this.mAnimation = Animation;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setExternalScan(boolean ExternalScan) {
        this.mExternalScan = ExternalScan;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so both included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.loading.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is loading and 1 is header; from either one, only field id 0 marks this
        // binding dirty, using bit 0x1 or 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.jalvano.easymobile.databinding.LoadingBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.jalvano.easymobile.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * No mask in executeBindings contains bit 0x1, so setting it only makes hasPendingBindings
     * report true until the next pass clears it.
     */
    private boolean onChangeLoading(LoadingBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // mid-pass leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = mProgress;
        boolean enableFlashlight = mEnableFlashlight;
        boolean scanFinished = mScanFinished;
        boolean isLoading = mIsLoading;
        int animation = mAnimation;
        boolean externalScan = mExternalScan;
        int fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24 = 0;
        android.graphics.drawable.Drawable fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24AndroidDrawableIcFlashlightOff24Androi = null;
        int scanFinishedViewGONEViewVISIBLE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;
        int externalScanViewGONEViewVISIBLE = 0;
        int externalScanViewVISIBLEViewGONE = 0;

        // Mask 0x108 is the flashlight bit plus invalidate-all; the drawable is loaded through
        // AppCompatResources with the button's context.
        if ((dirtyFlags & 0x108L) != 0) {



                if (enableFlashlight) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }


            // read enableFlashlight ? @drawable/ic_flashlight_off_24 : @drawable/ic_flashlight_on_24
            fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24 = ((enableFlashlight) ? (com.jalvano.easymobile.R.drawable.ic_flashlight_off_24) : (com.jalvano.easymobile.R.drawable.ic_flashlight_on_24));

            fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24AndroidDrawableIcFlashlightOff24Androi = AppCompatResources.getDrawable(fabToggleFlashlight.getContext(), fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24);
        }
        // Mask 0x110: when scanFinished is true, the ConstraintLayout at slot 2 becomes GONE,
        // otherwise VISIBLE.
        if ((dirtyFlags & 0x110L) != 0) {



                if (scanFinished) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }


            // read scanFinished ? View.GONE : View.VISIBLE
            scanFinishedViewGONEViewVISIBLE = ((scanFinished) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x120 drives the root of the loading include: VISIBLE while isLoading is true, GONE
        // otherwise.
        if ((dirtyFlags & 0x120L) != 0) {



                if (isLoading) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }


            // read isLoading ? View.VISIBLE : View.GONE
            isLoadingViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x180; the two results are opposites, so this pass never sets both the camera views
        // and the GIF view VISIBLE.
        if ((dirtyFlags & 0x180L) != 0) {



                if (externalScan) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }


            // read externalScan ? View.GONE : View.VISIBLE
            externalScanViewGONEViewVISIBLE = ((externalScan) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read externalScan ? View.VISIBLE : View.GONE
            externalScanViewVISIBLEViewGONE = ((externalScan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: externalScan true makes the preview, the flashlight button and the ImageView at
        // slot 4 GONE and the GIF view VISIBLE.
        if ((dirtyFlags & 0x180L) != 0) {

            this.cameraPreview.setVisibility(externalScanViewGONEViewVISIBLE);
            this.fabToggleFlashlight.setVisibility(externalScanViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(externalScanViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(externalScanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fabToggleFlashlight, fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24AndroidDrawableIcFlashlightOff24Androi);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.loading.getRoot().setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView2.setVisibility(scanFinishedViewGONEViewVISIBLE);
            // The stub's binding exists only after inflation, so scanFinished is pushed to it as
            // variable 8 only in that case.
            if (this.topFinished.isInflated()) {
                this.topFinished.getBinding().setVariable(8, scanFinished);
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The animation int is used directly as a drawable resource id on the GIF view.
            this.mboundView5.setImageResource(animation);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.pbScanCount.setProgress(progress);
        }
        // Includes are flushed on every pass whatever the local flags are, so their own pending
        // changes go out in this same call.
        executeBindingsOn(loading);
        executeBindingsOn(header);
        // Stub bindings stay null until inflation, hence the checks before running them.
        if (this.content.getBinding() != null) {
            executeBindingsOn(this.content.getBinding());
        }
        if (this.topFinished.getBinding() != null) {
            executeBindingsOn(this.topFinished.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): header
        flag 2 (0x4L): progress
        flag 3 (0x8L): enableFlashlight
        flag 4 (0x10L): scanFinished
        flag 5 (0x20L): isLoading
        flag 6 (0x40L): animation
        flag 7 (0x80L): externalScan
        flag 8 (0x100L): invalidate all
        flags 9-18 (0x200L-0x40000L): branches of the conditional expressions in executeBindings
    flag mapping end*/
}
