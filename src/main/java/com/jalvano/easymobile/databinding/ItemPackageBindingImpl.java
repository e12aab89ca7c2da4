/*
 * Implements the item_package binding: it collects five views and pushes the item and isDelivery
 * values into them. Each setter stores its value, sets its dirty bit (isDelivery 0x1, item 0x2)
 * and requests a rebind. executeBindings snapshots and clears the flags, then updates only the
 * views whose inputs changed. The two icons and the status text depend on both inputs, while the
 * name text depends only on item.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPackageBindingImpl extends ItemPackageBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views: the root ConstraintLayout at index 0 and the four named children at
        // indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are matched by array position: 1 issue icon, 4 status icon, 2 name, 3 status text;
        // changing the order makes these casts wire the wrong view or fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivIssue.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 rebind-all bit; both masks in executeBindings include it, so
                // every view is refreshed on the first pass.
                mDirtyFlags = 0x4L;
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
        // 22: isDelivery, 29: item
        if (22 == variableId) {
            setIsDelivery((boolean) variable);
        }
        else if (29 == variableId) {
            // A non-Package value throws ClassCastException; null is accepted and clears the name
            // text on the next pass.
            setItem((com.jalvano.easymobile.models.entities.Package) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDelivery(boolean IsDelivery) {
        this.mIsDelivery = IsDelivery;
        synchronized(this) {
            // Bit 0x1 marks isDelivery as changed; the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.jalvano.easymobile.models.entities.Package Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks item as changed, which affects every bound view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together keeps a setter call made during binding for
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean isDelivery = mIsDelivery;
        com.jalvano.easymobile.models.entities.Package item = mItem;
        java.lang.String itemPackageScanReference = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves itemPackageScanReference null, so tvName is given null text
                // instead of keeping its old text.
                if (item != null) {
                    // read item.getPackageScanReference()
                    itemPackageScanReference = item.getPackageScanReference();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after only setIsDelivery the flags are 0x1, so this block runs (0x1 & 0x7
            // is non-zero) but the 0x6 block below is skipped and tvName is left alone.
            com.jalvano.easymobile.utils.BindingUtils.setIssueIcon(this.ivIssue, item, isDelivery);
            com.jalvano.easymobile.utils.BindingUtils.setStatusIcon(this.ivStatus, item, isDelivery);
            com.jalvano.easymobile.utils.BindingUtils.setStatus(this.tvStatus, item, isDelivery);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemPackageScanReference);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDelivery
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
