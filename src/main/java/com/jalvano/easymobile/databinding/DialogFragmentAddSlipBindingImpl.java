package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

/**
 * Binds the error of the add-slip dialog onto the reference field. It has no observable fields,
 * so only the setter marks work.
 */
public class DialogFragmentAddSlipBindingImpl extends DialogFragmentAddSlipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The reference field is bound, so it is found through its binding tag (slot 1). The two
        // buttons are looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_close, 2);
        sViewsWithIds.put(R.id.bt_validate, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFragmentAddSlipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, reference 1, close 2, validate 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFragmentAddSlipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable registration ever reaches onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        this.etReference.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in the only mask used by executeBindings (0x3).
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
        // 11 is BR.error. Unboxing a null value here throws a NullPointerException.
        if (11 == variableId) {
            setError((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setError(int Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int error = mError;

        // 0x3 = error (0x1) | full rebind (0x2). An error of 0 leaves the field as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etReference, error);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): null
    flag mapping end*/
}
