/*
 * Drives two of the unscheduled-packages dialog's views from two flags through a mask of pending
 * changes. setHasPackages sets bit 0x1 and setHasSelectedItem sets 0x2; each also raises a
 * property change and requests a rebind. invalidateAll sets 0x4, which both view checks include.
 * executeBindings copies and clears the mask under the lock. It then shows or hides the delete
 * button from hasSelectedItem and enables or disables the validate button from hasPackages.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public class DialogFragmentConfirmUnscheduledPackagesBindingImpl extends DialogFragmentConfirmUnscheduledPackagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3, 4 and 5 (close button, prompt, recycler). Slots 0 to 2 are not
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_close, 3);
        sViewsWithIds.put(R.id.tv_prompt, 4);
        sViewsWithIds.put(R.id.rv_packages, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentConfirmUnscheduledPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests six slots, indices 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFragmentConfirmUnscheduledPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: close is 3, delete 1, validate 2, recycler 5
        // and prompt 4. A cast fails if the layout puts another view type in a slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the views in slots 0 to 2, the ones not located through
        // sViewsWithIds.
        this.btDelete.setTag(null);
        this.btValidate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs a first full pass so that the delete button's visibility and the validate button's
        // enabled state match the stored flags from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright; both view checks include that bit, so one pass refreshes
                // both views.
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
        // Dispatches on the ids the setters pass to notifyPropertyChanged; any other id returns
        // false. A null or non-Boolean value throws on the cast.
        if (17 == variableId) {
            setHasPackages((boolean) variable);
        }
        else if (18 == variableId) {
            setHasSelectedItem((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasPackages(boolean HasPackages) {
        this.mHasPackages = HasPackages;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setHasSelectedItem(boolean HasSelectedItem) {
        this.mHasSelectedItem = HasSelectedItem;
        synchronized(this) {
            // Marks only the delete button as pending; executeBindings tests this bit through mask
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is tracked, so only the setters and
        // invalidateAll mark the mask.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a flag set during this pass is left
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasPackages = mHasPackages;
        boolean hasSelectedItem = mHasSelectedItem;
        int hasSelectedItemVisibleViewGONEViewVISIBLE = 0;

        // 0x6 is hasSelectedItem (0x2) plus full refresh (0x4). For example,
        // setHasSelectedItem(false) leaves 0x2 in the mask and the delete button becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(hasSelectedItem) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read hasSelectedItem ? View.VISIBLE : View.GONE
                hasSelectedItemVisibleViewGONEViewVISIBLE = ((hasSelectedItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btDelete.setVisibility(hasSelectedItemVisibleViewGONEViewVISIBLE);
        }
        // 0x5 is hasPackages (0x1) plus full refresh. The validate button stays visible but is
        // disabled while hasPackages is false.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btValidate.setEnabled(hasPackages);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
