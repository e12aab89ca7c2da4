/*
 * Binds the layout's views to six values (loading, picture pending, forced flash, flash support,
 * picture file, hide take-picture view) and to an included loading layout. Each setter stores its
 * value, sets its own bit in mDirtyFlags and schedules a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose masks match.
 * invalidateAll sets bit 0x80, which every mask includes, so a pass after it updates every view.
 * The included loading binding gets the same invalidation, lifecycle owner and binding pass as
 * this one.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.jalvano.easymobile.R;

public class FragmentSnapPodBindingImpl extends FragmentSnapPodBinding {

    /**
     * Says that the view at slot 5 of the 11-slot bindings array hosts the loading layout, whose
     * own binding is stored at slot 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, placed at slots 8, 9 and 10 of the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(5, 
            new String[] {"loading"},
            new int[] {7},
            new int[] {R.layout.loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 8);
        sViewsWithIds.put(R.id.fab_cancel, 9);
        sViewsWithIds.put(R.id.fab_confirm, 10);
    }

    public FragmentSnapPodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSnapPodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.ortiz.touchview.TouchImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.jalvano.easymobile.databinding.LoadingBinding) bindings[7]
            , (androidx.camera.view.PreviewView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ViewAnimator) bindings[0]
            );
        // Clears the tags data binding uses to locate these views.
        this.btSnap.setTag(null);
        this.confirmPicture.setTag(null);
        this.fabFlash.setTag(null);
        this.ivImage.setTag(null);
        this.ivPicturePending.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.loading);
        this.takePicture.setTag(null);
        this.viewAnimator.setTag(null);
        setRootTag(root);
        // Forces a full first pass; without it no view would get its initial value until some
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x80 alone suffices
                // because every mask in executeBindings contains it.
                mDirtyFlags = 0x80L;
        }
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included loading binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id accepted here is the same id its setter passes to notifyPropertyChanged, e.g. 25
        // goes to setIsLoading. A null for a boolean variable fails on unboxing; an unknown id
        // returns false and changes nothing.
        if (25 == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (35 == variableId) {
            setPicturePending((boolean) variable);
        }
        else if (13 == variableId) {
            setForceFlash((boolean) variable);
        }
        else if (23 == variableId) {
            setIsFlashSupported((boolean) variable);
        }
        else if (34 == variableId) {
            setPicture((java.io.File) variable);
        }
        else if (20 == variableId) {
            setHideTakePictureView((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        // Shared by all six setters: store the value, set its own dirty bit under the lock, notify
        // observers of the property id, then schedule a rebind. Here the bit is 0x2, read through
        // mask 0x82.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPicturePending(boolean PicturePending) {
        this.mPicturePending = PicturePending;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setForceFlash(boolean ForceFlash) {
        this.mForceFlash = ForceFlash;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsFlashSupported(boolean IsFlashSupported) {
        this.mIsFlashSupported = IsFlashSupported;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setPicture(@Nullable java.io.File Picture) {
        // A null file is stored and handed unchanged to BindingUtils.setImageFile on the next
        // pass.
        this.mPicture = Picture;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setHideTakePictureView(boolean HideTakePictureView) {
        this.mHideTakePictureView = HideTakePictureView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included loading layout observes the same lifecycle.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.jalvano.easymobile.databinding.LoadingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which tells the framework to rebind; any
     * other id returns false.
     */
    private boolean onChangeLoading(com.jalvano.easymobile.databinding.LoadingBinding Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter running during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same values.
        boolean isLoading = mIsLoading;
        boolean picturePending = mPicturePending;
        boolean forceFlash = mForceFlash;
        boolean isFlashSupported = mIsFlashSupported;
        java.io.File picture = mPicture;
        boolean hideTakePictureView = mHideTakePictureView;
        android.graphics.drawable.Drawable fabFlashDrawable;
        boolean isPicturePendingFalse = false;
        int isLoadingViewVisible = 0;
        int isPicturePendingViewVisible = 0;
        int isFlashSupportedViewVisible = 0;
        int hideTakePictureViewViewVisible = 0;

        // A derived value is recomputed only when its mask overlaps the snapshot. After
        // setIsLoading(true) the snapshot is 0x2, 0x2 & 0x82 is nonzero and isLoadingViewVisible
        // becomes VISIBLE, while the other blocks keep their defaults and their views are left
        // alone.
        if ((dirtyFlags & 0x82L) != 0) {
            if((dirtyFlags & 0x82L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingViewVisible = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // picturePending true gives VISIBLE for the pending image and false for
        // isPicturePendingFalse, so the snap button is not clickable while a picture is pending.
        if ((dirtyFlags & 0x84L) != 0) {
            if((dirtyFlags & 0x84L) != 0) {
                if(picturePending) {
                        dirtyFlags |= 0x200L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x4000L;
                }
            }


                // read picturePending ? View.VISIBLE : View.GONE
                isPicturePendingViewVisible = ((picturePending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !picturePending
                isPicturePendingFalse = !picturePending;
        }
        // The icon is loaded through the flash button's own context, so theme attributes resolve
        // against that view.
        if ((dirtyFlags & 0x88L) != 0) {
            if((dirtyFlags & 0x88L) != 0) {
                if(forceFlash) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read forceFlash ? @drawable/ic_flash_on_24 : @drawable/ic_flash_auto_24
                fabFlashDrawable = ((forceFlash) ? (AppCompatResources.getDrawable(fabFlash.getContext(), R.drawable.ic_flash_on_24)) : (AppCompatResources.getDrawable(fabFlash.getContext(), R.drawable.ic_flash_auto_24)));
        } else {
            // This null is never applied, because the matching 0x88 check below skips
            // setImageDrawable too.
            fabFlashDrawable = null;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            if((dirtyFlags & 0x90L) != 0) {
                if(isFlashSupported) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read isFlashSupported ? View.VISIBLE : View.GONE
                isFlashSupportedViewVisible = ((isFlashSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Inverted compared with the other flags: true hides takePicture with GONE, false shows
        // it.
        if ((dirtyFlags & 0xc0L) != 0) {
            if((dirtyFlags & 0xc0L) != 0) {
                if(hideTakePictureView) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read hideTakePictureView ? View.GONE : View.VISIBLE
                hideTakePictureViewViewVisible = ((hideTakePictureView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only when their mask matches, using the values computed above; the
        // picture mask 0xa0 has no compute block because the file is used as is.
        if ((dirtyFlags & 0x84L) != 0) {
            this.btSnap.setClickable(isPicturePendingFalse);
            this.ivPicturePending.setVisibility(isPicturePendingViewVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fabFlash, fabFlashDrawable);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.fabFlash.setVisibility(isFlashSupportedViewVisible);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            com.jalvano.easymobile.utils.BindingUtils.setImageFile(this.ivImage, picture);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.loading.getRoot().setVisibility(isLoadingViewVisible);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.takePicture.setVisibility(hideTakePictureViewViewVisible);
        }
        // Runs the included loading binding's own pass after this binding's views are set.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
