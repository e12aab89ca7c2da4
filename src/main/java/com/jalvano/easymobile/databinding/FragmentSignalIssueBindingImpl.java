/*
 * Concrete binding for the signal-issue layout. A static table gives each named view a slot,
 * mapBindings walks the inflated tree into an array of nine slots, and the private constructor
 * hands those slots to the abstract parent. The layout carries no binding expressions, so dirty
 * bit 0x1 only marks that a pass is due, and executeBindings merely clears it.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public class FragmentSignalIssueBindingImpl extends FragmentSignalIssueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, so the ids take slots 1 to 8, which
        // matches the array size of 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_signaled, 2);
        sViewsWithIds.put(R.id.container_issues, 3);
        sViewsWithIds.put(R.id.bt_damaged, 4);
        sViewsWithIds.put(R.id.bt_open, 5);
        sViewsWithIds.put(R.id.bt_missing, 6);
        sViewsWithIds.put(R.id.bt_unreadable, 7);
        sViewsWithIds.put(R.id.bt_validate, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignalIssueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignalIssueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by id, not by parameter order. For example, btOpen is slot 5 and
        // btMissing is slot 6, although the parent lists btMissing first. A local field count of 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[4]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[6]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[5]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root so that later bind calls reuse it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit this binding ever uses.
                mDirtyFlags = 0x1L;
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
        // Reports any variable id as set while storing nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only resets the flags. hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
