/*
 * Binds a swipe-to-delete background row: a LinearLayout root holding two plain views, of which at
 * most one is shown depending on the swipe direction. Setting swipeDirection, directly or through
 * setVariable with id 44, stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads and clears the dirty flags under the object lock and sets each
 * child's visibility. The constructor first collects the views and clears their tags, then calls
 * invalidateAll, so the first pass applies visibilities even if no direction was ever set.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDeleteBackgroundBindingImpl extends ItemDeleteBackgroundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ItemDeleteBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the bound views into an array indexed 0 to 2;
        // the 3 is the number of bound views, and the null include and id tables mean only tagged
        // views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeleteBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // can return false for every call.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets both visibilities from the default
        // swipeDirection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the 0x2 rebind-all bit;
                // executeBindings tests the mask 0x3, so either this bit or a direction change
                // triggers the update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44: swipeDirection
        if (44 == variableId) {
            // The unboxing cast throws ClassCastException for a non-Integer value and
            // NullPointerException for null.
            setSwipeDirection((int) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwipeDirection(int SwipeDirection) {
        this.mSwipeDirection = SwipeDirection;
        synchronized(this) {
            // Bit 0x1 records a direction change; it is set under the same monitor that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter called during binding
            // re-marks the flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int swipeDirection = mSwipeDirection;
        boolean directionRight = false;
        boolean directionLeft = false;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read swipeDirection == 8 (ItemTouchHelper.RIGHT)
                directionRight = (swipeDirection) == (8);

                // read swipeDirection == 4 (ItemTouchHelper.LEFT)
                directionLeft = (swipeDirection) == (4);
            if((dirtyFlags & 0x3L) != 0) {
                if(directionRight) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(directionLeft) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read swipeDirection == 8 ? View.VISIBLE : View.GONE
                mboundView2Visibility = ((directionRight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read swipeDirection == 4 ? View.VISIBLE : View.GONE
                mboundView1Visibility = ((directionLeft) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: swipeDirection 4 makes directionLeft true, so mboundView1 becomes VISIBLE and
        // mboundView2 GONE; 8 gives the reverse, and 0 or any other value hides both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): swipeDirection
        flag 1 (0x2L): null
        flag 2 (0x4L): swipeDirection == 4 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): swipeDirection == 4 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): swipeDirection == 8 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): swipeDirection == 8 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
