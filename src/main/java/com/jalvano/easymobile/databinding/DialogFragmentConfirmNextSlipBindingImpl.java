/*
 * Keeps the confirm-next-slip dialog's views in step with its three variables through a bit mask
 * of pending changes. Each setter stores its value, sets its own bit (message 0x1, isLast 0x2,
 * canCancel 0x4), raises a property change and asks for a rebind. executeBindings later copies and
 * clears the mask under the lock and updates only the views whose bits are set. invalidateAll sets
 * 0x8, which every view check includes, so a full refresh updates the prompt text and both button
 * visibilities. All access to the mask synchronizes on this.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public class DialogFragmentConfirmNextSlipBindingImpl extends DialogFragmentConfirmNextSlipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array mapBindings fills: slot 4 is the button container
        // and slot 5 the confirm button. The other slots, 0 to 3, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_btns, 4);
        sViewsWithIds.put(R.id.bt_confirm, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentConfirmNextSlipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for six slots, indices 0 to 5, one for each view the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFragmentConfirmNextSlipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: cancel is 3, confirm 5, defer 2, container 4
        // and prompt 1. A cast fails if the layout puts another view type in a slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the views in slots 0 to 3, the ones not located through
        // sViewsWithIds.
        this.btCancel.setTag(null);
        this.btDefer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrompt.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views reflect the stored values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. 0x8 alone is enough because each
                // view check in executeBindings tests that bit.
                mDirtyFlags = 0x8L;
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
        // Dispatches on the same ids the setters pass to notifyPropertyChanged; an unknown id
        // changes nothing and returns false. The boolean casts unbox, so a null or non-Boolean
        // value throws.
        if (32 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setIsLast((boolean) variable);
        }
        else if (3 == variableId) {
            setCanCancel((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Marks only the prompt text as pending; executeBindings tests this bit together with
            // 0x8 as mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setCanCancel(boolean CanCancel) {
        this.mCanCancel = CanCancel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable field can mark the mask.
        // Only the setters and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A setter that runs during this pass sets
        // its bit in the fresh mask, so the change is handled by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        boolean isLast = mIsLast;
        boolean canCancel = mCanCancel;
        int isLastVisibleBtDf = 0;
        int canCancelVisibleViewGONEViewVISIBLE = 0;

        // 0xa is isLast (0x2) plus full refresh (0x8). For example, after setIsLast(true) the mask
        // is 0x2, this test passes and the defer button becomes GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if(isLast) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isLast ? View.GONE : View.VISIBLE
                isLastVisibleBtDf = ((isLast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc is canCancel (0x4) plus full refresh. canCancel false gives GONE, so the cancel
        // button is hidden and takes no layout space.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if(canCancel) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read canCancel ? View.VISIBLE : View.GONE
                canCancelVisibleViewGONEViewVISIBLE = ((canCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btCancel.setVisibility(canCancelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.btDefer.setVisibility(isLastVisibleBtDf);
        }
        // 0x9 is message (0x1) plus full refresh; the message string, null included, is handed to
        // the binding adapter as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrompt, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
