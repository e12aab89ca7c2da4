/*
 * Drives the issue-report dialog from one value, delivery, which decides whether the inner
 * ConstraintLayout is shown. setDelivery stores the value, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, if
 * either is set, writes the layout's visibility. The other seven views are only found by id and
 * handed to the parent class.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvano.easymobile.R;

public class DialogFragmentSignalIssueBindingImpl extends DialogFragmentSignalIssueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 hold views found by id without binding expressions. Slot 0 is the root and
        // slot 1 the inner layout whose visibility is bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.container_issues, 4);
        sViewsWithIds.put(R.id.bt_damaged, 5);
        sViewsWithIds.put(R.id.bt_refused, 6);
        sViewsWithIds.put(R.id.bt_open, 7);
        sViewsWithIds.put(R.id.bt_validate, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public DialogFragmentSignalIssueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the bound inner layout and the seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSignalIssueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btOpen comes from slot
        // 7 and btRefused from slot 6, matching the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[5]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[7]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Bit 0x2 alone passes the 0x3 mask, so the first pass sets visibility even if setDelivery
        // is never called. delivery then holds false, so the layout starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Other ids return false. A null value fails when unboxed to boolean, and a non-Boolean
        // fails the cast.
        if (7 == variableId) {
            setDelivery((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelivery(boolean Delivery) {
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Snapshot-and-clear under the lock, so a setDelivery running during the write below
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean delivery = mDelivery;
        int boundView1AndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // Example: after setDelivery(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // layout becomes VISIBLE. After setDelivery(false) it becomes GONE, which also frees its
        // space in the parent.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(delivery) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read delivery ? View.VISIBLE : View.GONE
                boundView1AndroidViewViewVISIBLEAndroidViewViewGONE = ((delivery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as the computing block, so the visibility value is always computed before it
        // is written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(boundView1AndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): delivery
        flag 1 (0x2L): null
        flag 2 (0x4L): delivery ? View.VISIBLE : View.GONE
        flag 3 (0x8L): delivery ? View.VISIBLE : View.GONE
    flag mapping end*/
}
