/*
 * Concrete binding for the QR scan layout that turns the two flags into view state. Each setter
 * stores its value, ORs one bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step and writes only the views
 * whose inputs changed. External scan hides the camera preview, the flashlight button and the
 * overlay and shows the GIF view instead, while the flashlight flag picks the button icon.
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

public class FragmentQrScanBindingImpl extends FragmentQrScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the laser barcode field goes to slot 5 and
        // the back button to slot 6, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_laser_barcodes, 5);
        sViewsWithIds.put(R.id.bt_back, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * GIF view at slot 2, set VISIBLE only in external scan mode, in place of the preview, overlay
     * and flashlight button.
     */
    @NonNull
    private final pl.droidsonroids.gif.GifImageView mboundView2;

    public FragmentQrScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root RelativeLayout, preview, GIF view, overlay and button at 0 to
        // 4, plus the two id-mapped views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentQrScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Bound views have their lookup tags cleared once mapped, and setRootTag then tags the
        // root with this binding.
        this.cameraPreview.setTag(null);
        this.fabToggleFlashlight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (pl.droidsonroids.gif.GifImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidate-all bit and schedules the first
        // pass; 0x4 hits both masks 0x5 and 0x6, so every bound view is written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 12 are the ones the flashlight and external scan setters pass to
        // notifyPropertyChanged. Any other id returns false, and a null value fails when it is
        // unboxed to boolean.
        if (10 == variableId) {
            setEnableFlashlight((boolean) variable);
        }
        else if (12 == variableId) {
            setExternalScan((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnableFlashlight(boolean EnableFlashlight) {
        this.mEnableFlashlight = EnableFlashlight;
        // The lock guards only the flag word; the field is written before it, and executeBindings
        // reads the field after taking the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setExternalScan(boolean ExternalScan) {
        this.mExternalScan = ExternalScan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs during the pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enableFlashlight = mEnableFlashlight;
        boolean externalScan = mExternalScan;
        int fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24 = 0;
        android.graphics.drawable.Drawable fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24AndroidDrawableIcFlashlightOff24Androi = null;
        int externalScanViewGONEViewVISIBLE = 0;
        int externalScanViewVISIBLEViewGONE = 0;

        // Mask 0x5 is the flashlight bit plus invalidate-all. Example: setEnableFlashlight(true)
        // sets 0x1, 0x1 & 0x5 is nonzero, so the button gets ic_flashlight_off_24; false gives
        // ic_flashlight_on_24.
        if ((dirtyFlags & 0x5L) != 0) {



                if (enableFlashlight) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }


            // read enableFlashlight ? @drawable/ic_flashlight_off_24 : @drawable/ic_flashlight_on_24
            fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24 = ((enableFlashlight) ? (com.jalvano.easymobile.R.drawable.ic_flashlight_off_24) : (com.jalvano.easymobile.R.drawable.ic_flashlight_on_24));

            fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24AndroidDrawableIcFlashlightOff24Androi = AppCompatResources.getDrawable(fabToggleFlashlight.getContext(), fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24);
        }
        // Mask 0x6 is the external scan bit plus invalidate-all; the two visibility values are
        // always opposites, so this pass never sets both the camera views and the GIF view
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                if (externalScan) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }


            // read externalScan ? View.GONE : View.VISIBLE
            externalScanViewGONEViewVISIBLE = ((externalScan) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read externalScan ? View.VISIBLE : View.GONE
            externalScanViewVISIBLEViewGONE = ((externalScan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With externalScan true the preview, button and overlay become GONE and the GIF view
        // VISIBLE; false reverses this.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cameraPreview.setVisibility(externalScanViewGONEViewVISIBLE);
            this.fabToggleFlashlight.setVisibility(externalScanViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(externalScanViewVISIBLEViewGONE);
            this.overlay.setVisibility(externalScanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fabToggleFlashlight, fabToggleFlashlightEnableFlashlightIcFlashlightOff24IcFlashlightOn24AndroidDrawableIcFlashlightOff24Androi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enableFlashlight
        flag 1 (0x2L): externalScan
        flag 2 (0x4L): invalidate all
        flags 3-8 (0x8L-0x100L): branches of the conditional expressions in executeBindings
    flag mapping end*/
}
