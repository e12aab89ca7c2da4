/*
 * Drives the top panel shown when package scanning has finished, using five inputs: the delivery,
 * slip-only, unscheduled-store and display flags, and an observable unscheduled store id. Together
 * they choose the finished text, the prompt text, the next-button icon and whether the root is
 * shown. Each setter stores its value, sets one dirty bit and requests a rebind, and the store
 * id's observable is also watched through slot 0 so that its own changes set the same bit.
 * executeBindings then takes and clears the bits under the lock, derives only the outputs those
 * bits touch, and writes them to the views. In delivery mode, texts and icon come from the
 * unscheduled-store branch; otherwise they come from the slip-only branch.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

/**
 * Computes every displayed value from the bound flags; the views themselves are held by the base
 * class.
 */
public class ScanPackageTopFinishedBindingImpl extends ScanPackageTopFinishedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions, mapped to slots 4 to 6 of the bindings array;
     * slot 0 is the root and slots 1 to 3 are the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prompt_container, 4);
        sViewsWithIds.put(R.id.bt_add_package, 5);
        sViewsWithIds.put(R.id.bt_next_center, 6);
    }
    /**
     * The root layout; only its visibility is bound, through the display flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScanPackageTopFinishedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: the root, three bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScanPackageTopFinishedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the unscheduled store id. The
        // array positions must match the base constructor's parameter order and the slots in
        // sViewsWithIds, or the casts fail.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.btNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFinished.setTag(null);
        this.tvPrompt.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass computes every output.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-dirty bit, and it is part of each top-level mask in
                // executeBindings (0x2f, 0x2e and 0x30). It replaces any pending bits rather than
                // adding to them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists whenever any input bit is set; executeBindings clears them all
            // at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. The boolean branches unbox their argument, so null or a
        // non-Boolean throws instead of being ignored. An unknown id returns false, telling the
        // caller the variable does not belong to this layout.
        if (7 == variableId) {
            setDelivery((boolean) variable);
        }
        else if (42 == variableId) {
            setSlipOnly((boolean) variable);
        }
        else if (28 == variableId) {
            setIsUnscheduledStore((boolean) variable);
        }
        else if (8 == variableId) {
            setDisplay((boolean) variable);
        }
        else if (50 == variableId) {
            setUnscheduledStoreId((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, announce
     * the change with its variable id, then schedule a rebind. Delivery is bit 0x2, slip-only 0x4,
     * unscheduled store 0x8 and display 0x10.
     */
    public void setDelivery(boolean Delivery) {
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setSlipOnly(boolean SlipOnly) {
        this.mSlipOnly = SlipOnly;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setIsUnscheduledStore(boolean IsUnscheduledStore) {
        this.mIsUnscheduledStore = IsUnscheduledStore;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setDisplay(boolean Display) {
        this.mDisplay = Display;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setUnscheduledStoreId(@Nullable androidx.databinding.ObservableField<java.lang.Integer> UnscheduledStoreId) {
        // Registers the new observable in slot 0, replacing any earlier one, so that later changes
        // to its value reach onFieldChange.
        updateRegistration(0, UnscheduledStoreId);
        this.mUnscheduledStoreId = UnscheduledStoreId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUnscheduledStoreId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnscheduledStoreId(androidx.databinding.ObservableField<java.lang.Integer> UnscheduledStoreId, int fieldId) {
        // Field id 0 marks the whole observable as changed; it sets the same 0x1 bit the setter
        // uses, and returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the pass sets
        // bits for the next pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once so the whole pass works on one consistent set of values.
        boolean delivery = mDelivery;
        boolean slipOnly = mSlipOnly;
        boolean isUnscheduledStore = mIsUnscheduledStore;
        boolean display = mDisplay;
        androidx.databinding.ObservableField<java.lang.Integer> unscheduledStoreId = mUnscheduledStoreId;
        java.lang.Integer unscheduledStoreIdGet = null;
        boolean unscheduledStoreIdGetNull = false;
        boolean finishUnknownStore = false;
        int displayVisibility = 0;
        java.lang.String slipFinishedText = null;
        java.lang.String slipPromptText = null;
        android.graphics.drawable.Drawable slipNextDrawable = null;
        java.lang.String deliveryFinishedText = null;
        java.lang.String deliveryPromptText = null;
        android.graphics.drawable.Drawable deliveryNextDrawable = null;
        java.lang.String finishedText = null;
        java.lang.String promptText = null;
        android.graphics.drawable.Drawable nextDrawable = null;

        // Adds derived bits to the local copy only. 0x80 or 0x40 picks the delivery or slip source
        // for the finished text, 0x2000 or 0x1000 for the prompt, and 0x8000 or 0x4000 for the
        // next icon. Bit 0x1 is in 0x2f but not in 0x2e, so a change of the store id alone
        // recomputes the prompt and icon but leaves the finished text untouched.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x2eL) != 0) {
                if (delivery) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x2fL) != 0) {
                if (delivery) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Display only toggles the root between VISIBLE and GONE; GONE also removes it from the
        // layout.
        if ((dirtyFlags & 0x30L) != 0) {
            if (display) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }

                // read display ? View.VISIBLE : View.GONE
                displayVisibility = ((display) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The slip branch runs only when an output picked it (bits 0x40, 0x1000 or 0x4000), which
        // happens only when delivery is false.
        if ((dirtyFlags & 0x5040L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                if (slipOnly) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (slipOnly) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (slipOnly) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            if ((dirtyFlags & 0x40L) != 0) {
                    // Example: delivery false and slipOnly true give the for-slip finished text,
                    // the for-slip action prompt and the scan-loading icon. slipOnly false gives
                    // the plain texts and the routes icon.
                    slipFinishedText = ((slipOnly) ? (tvFinished.getResources().getString(R.string.all_packages_scanned_for_slip)) : (tvFinished.getResources().getString(R.string.all_packages_scanned)));
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                    slipPromptText = tvPrompt.getResources().getString((slipOnly) ? (R.string.all_packages_scanned_for_slip_action) : (R.string.all_packages_scanned_action));
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                    slipNextDrawable = AppCompatResources.getDrawable(btNext.getContext(), (slipOnly) ? (R.drawable.ic_scan_loading_64) : (R.drawable.ic_routes_64));
            }
        }
        // The delivery branch runs only when delivery is true. 0x800000 is set only for an
        // unscheduled store, and it alone triggers reading the store id below.
        if ((dirtyFlags & 0xa080L) != 0) {
            if ((dirtyFlags & 0xa000L) != 0) {
                if (isUnscheduledStore) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (isUnscheduledStore) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }

                    // In delivery mode, an unscheduled store shows the unscheduled-package text
                    // and any other store shows the plain all-scanned text.
                    deliveryFinishedText = ((isUnscheduledStore) ? (tvFinished.getResources().getString(R.string.unscheduled_package_scanned)) : (tvFinished.getResources().getString(R.string.all_packages_scanned)));
            }
        }
        if ((dirtyFlags & 0x2eL) != 0) {
                finishedText = ((delivery) ? (deliveryFinishedText) : (slipFinishedText));
        }
        // A null observable counts the same as a null value, so both make
        // unscheduledStoreIdGetNull true.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read unscheduledStoreId.get()
                unscheduledStoreIdGet = (unscheduledStoreId != null) ? (unscheduledStoreId.get()) : (null);

                // read (unscheduledStoreId.get()) == (null)
                unscheduledStoreIdGetNull = ((unscheduledStoreIdGet) == (null));
        }
        // For a scheduled store, unscheduledStoreIdGetNull stays false, which makes no difference
        // because the && already fails.
        if ((dirtyFlags & 0xa000L) != 0) {

                // an unscheduled store without a known id has to be finished instead of photographed
                finishUnknownStore = isUnscheduledStore && unscheduledStoreIdGetNull;
            // Example: delivery true, unscheduled store, id null gives finishUnknownStore true, so
            // the prompt asks to finish the store and the icon is the check. With an id such as
            // 12, the prompt asks for a proof photo and the icon is the snap icon.
            if ((dirtyFlags & 0x2000L) != 0) {
                if (finishUnknownStore) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (finishUnknownStore) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                    deliveryPromptText = tvPrompt.getResources().getString((finishUnknownStore) ? (R.string.finish_unknown_store_prompt) : (R.string.snap_pod_prompt));
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                    deliveryNextDrawable = AppCompatResources.getDrawable(btNext.getContext(), (finishUnknownStore) ? (R.drawable.ic_check_64) : (R.drawable.ic_snap_proof_64));
            }
        }
        if ((dirtyFlags & 0x2fL) != 0) {
                // Takes the value of the active branch; the other branch's value stays null and is
                // never written.
                promptText = ((delivery) ? (deliveryPromptText) : (slipPromptText));
                nextDrawable = ((delivery) ? (deliveryNextDrawable) : (slipNextDrawable));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView0.setVisibility(displayVisibility);
        }
        // Views are written only for the outputs whose masks fired, so untouched views keep their
        // state.
        if ((dirtyFlags & 0x2fL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btNext, nextDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrompt, promptText);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinished, finishedText);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20
     * before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
