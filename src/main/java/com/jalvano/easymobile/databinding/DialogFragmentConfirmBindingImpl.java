/*
 * Concrete binding for the confirm dialog: it copies the message and button labels into their
 * views and shows the close button only when canClose is true. Each of the four setters stores its
 * value, sets one dirty bit and requests a rebind. executeBindings takes and clears the bits and
 * updates only the matching views, while the full-invalidation bit 0x10 updates all four. There
 * are no observed fields, so only the setters or invalidateAll cause view updates.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogFragmentConfirmBindingImpl extends DialogFragmentConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views; every mapped view is found through its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots; slots 4, 1, 3 and 2 supply cancel, close, confirm and prompt.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate the views during mapping.
        this.btCancel.setTag(null);
        this.btClose.setTag(null);
        this.btConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrompt.setTag(null);
        // Stores this binding on the root view for later bind lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x18, 0x14, 0x11, 0x12) includes 0x10, so
                // this single bit refreshes all four views on the first pass.
                mDirtyFlags = 0x10L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged; id 4 must carry a
        // non-null Boolean, since the cast unboxes it. Any other id returns false.
        if (48 == variableId) {
            setTxtConfirmButton((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setTxtCancelButton((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setCanClose((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter ORs in its own bit (0x1, 0x2, 0x4, 0x8), notifies listeners and schedules a
     * rebind, without comparing against the old value.
     */
    public void setTxtConfirmButton(@Nullable java.lang.String TxtConfirmButton) {
        this.mTxtConfirmButton = TxtConfirmButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setTxtCancelButton(@Nullable java.lang.String TxtCancelButton) {
        this.mTxtCancelButton = TxtCancelButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setCanClose(boolean CanClose) {
        this.mCanClose = CanClose;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock so changes made during the pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String txtConfirmButton = mTxtConfirmButton;
        java.lang.String message = mMessage;
        java.lang.String txtCancelButton = mTxtCancelButton;
        boolean canClose = mCanClose;
        int canCloseViewVISIBLEViewGONE = 0;

        // Example: setCanClose(false) sets 0x8; 0x8 & 0x18 is non-zero, so the close button
        // becomes GONE and no text is touched.
        if ((dirtyFlags & 0x18L) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                        // Records in the local copy which visibility was chosen: 0x40 for visible,
                        // 0x20 for gone.
                        dirtyFlags |= canClose ? 0x40L : 0x20L;
                }
            // the close button is shown only when the dialog may be closed
            canCloseViewVISIBLEViewGONE = canClose ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: setTxtCancelButton sets 0x4, which matches only 0x14, so just the cancel label
        // is rewritten.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btCancel, txtCancelButton);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.btClose.setVisibility(canCloseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btConfirm, txtConfirmButton);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrompt, message);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding observes no fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): txtConfirmButton
        flag 1 (0x2L): message
        flag 2 (0x4L): txtCancelButton
        flag 3 (0x8L): canClose
        flag 4 (0x10L): null
        flag 5 (0x20L): view.GONE
        flag 6 (0x40L): view.VISIBLE
    flag mapping end*/
}
