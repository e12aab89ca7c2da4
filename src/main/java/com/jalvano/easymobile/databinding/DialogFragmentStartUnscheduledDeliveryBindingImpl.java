/*
 * Maps the start-unscheduled-delivery layout's views, tracks which inputs changed in a bit set of
 * dirty flags, and rebuilds the prompt text, the confirm button label, the reset button's
 * visibility and the loading overlay's visibility from three values. Each setter stores its value,
 * sets its flag and calls requestRebind; executeBindings later takes and clears the flags under
 * the lock and recomputes only the outputs whose inputs are dirty. The included loading binding is
 * registered as a child, so invalidation, pending-work checks, the lifecycle owner and execution
 * are passed on to it.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvano.easymobile.R;

public class DialogFragmentStartUnscheduledDeliveryBindingImpl extends DialogFragmentStartUnscheduledDeliveryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots in total; slot 4 is filled by the included loading layout rather than
        // by a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"loading"},
            new int[] {4},
            new int[] {com.jalvano.easymobile.R.layout.loading});
        // Views that carry an id but no bound expression are located by id; the bound views are
        // located through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_btns, 5);
        sViewsWithIds.put(R.id.bt_cancel, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogFragmentStartUnscheduledDeliveryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 7 entries indexed by the
        // slot numbers above, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFragmentStartUnscheduledDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the loading binding, watched as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jalvano.easymobile.databinding.LoadingBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Mapping is finished, so the tags used to locate the bound views are cleared.
        this.btConfirm.setTag(null);
        this.btReset.setTag(null);
        // Registers the included binding as a child so its changes and its pending work are seen
        // by this one.
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrompt.setTag(null);
        setRootTag(root);
        // Starts with the outputs dirty so the first pass shows values computed from the defaults
        // false, null and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: flag 4 alone forces every output in executeBindings,
                // because both branch masks there, 0x16 and 0x18, include 0x10.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, since it keeps its own dirty state.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the child still counts as pending for this binding.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller setting variables by id can tell which ones this
        // layout accepts.
        boolean variableSet = true;
        // 19: hasUnscheduledPackages, 51: unscheduledStoreName, 25: isLoading
        if (19 == variableId) {
            // The casts unbox, so a null for a boolean id throws a NullPointerException and a
            // wrongly typed value throws a ClassCastException.
            setHasUnscheduledPackages((boolean) variable);
        }
        else if (51 == variableId) {
            setUnscheduledStoreName((String) variable);
        }
        else if (25 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasUnscheduledPackages(boolean HasUnscheduledPackages) {
        this.mHasUnscheduledPackages = HasUnscheduledPackages;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears mDirtyFlags
            // in one synchronized step; observers are then notified and a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setUnscheduledStoreName(String UnscheduledStoreName) {
        this.mUnscheduledStoreName = UnscheduledStoreName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that it observes with the same lifecycle.
        this.loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the loading binding, is watched; any other id reports no
                // change.
                return onChangeLoading((com.jalvano.easymobile.databinding.LoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LoadingBinding Loading, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the child as changed; flag 0x1 keeps hasPendingBindings true until
            // the next pass clears it.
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
        // Flags are copied and cleared together, so a setter running during this pass sets a fresh
        // flag and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasUnscheduledPackages = mHasUnscheduledPackages;
        java.lang.String unscheduledStoreName = mUnscheduledStoreName;
        boolean isLoading = mIsLoading;
        int loadingRootVisibility = 0;
        boolean storeNameNotNull = false;
        boolean showPackagesPrompt = false;
        int btResetVisibility = 0;
        java.lang.String btConfirmText = null;
        java.lang.String storePrompt = null;
        java.lang.String packagesPrompt = null;
        java.lang.String prompt = null;

        // 0x16 covers invalidate all, store name and has packages; bits 0x8000 and 0x10000 only
        // record which branch of hasUnscheduledPackages was taken.
        if ((dirtyFlags & 0x16L) != 0) {
            if (hasUnscheduledPackages) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        // 0x18 covers invalidate all and isLoading; the overlay is VISIBLE while loading and GONE
        // otherwise.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                loadingRootVisibility = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // storeNameNotNull is only needed when there are no unscheduled packages, because
        // otherwise the ternary below yields true without it.
        if ((dirtyFlags & 0x8000L) != 0) {
            storeNameNotNull = (unscheduledStoreName) != null;
            if ((dirtyFlags & 0x4000L) != 0) {
                if (storeNameNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // the packages prompt is shown when there are packages or an existing store name
            showPackagesPrompt = ((hasUnscheduledPackages) ? (true) : (storeNameNotNull));
            if ((dirtyFlags & 0x16L) != 0) {
                if (showPackagesPrompt) {
                        dirtyFlags |= 0x100L | 0x400L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x200L | 0x2000L;
                }
            }
            // Example: no packages and a null store name give showPackagesPrompt false, so reset
            // is GONE and the confirm label is R.string.confirm; any other case shows reset and
            // uses R.string.go_on.
            btResetVisibility = ((showPackagesPrompt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            btConfirmText = btConfirm.getResources().getString((showPackagesPrompt) ? (R.string.go_on) : (R.string.confirm));
        }

        // When the packages prompt is shown, storeNameNotNull is recomputed so the store part can
        // be chosen even when the has-packages branch skipped the earlier check.
        if ((dirtyFlags & 0x4000L) != 0) {
            storeNameNotNull = (unscheduledStoreName) != null;
            if ((dirtyFlags & 0x4000L) != 0) {
                if (storeNameNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        if ((dirtyFlags & 0x1000L) != 0) {
            // The leading space stays part of the argument passed into the packages string below.
            storePrompt = " " + tvPrompt.getResources().getString(R.string.existing_unscheduled_store, unscheduledStoreName);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Example: packages present and a null store name give storeNameNotNull false, so the
            // packages string is formatted with an empty argument; with a name, storePrompt is
            // passed instead.
            packagesPrompt = "\n" + tvPrompt.getResources().getString(R.string.existing_unscheduled_packages, (storeNameNotNull) ? (storePrompt) : (""));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The base confirmation is always present; the newline-prefixed packages text is
            // appended only when showPackagesPrompt is true.
            prompt = tvPrompt.getResources().getString(R.string.confirm_unscheduled_delivery) + ((showPackagesPrompt) ? (packagesPrompt) : (""));
        }

        // Views are written only when their inputs were dirty, so unrelated setter calls leave
        // them untouched.
        if ((dirtyFlags & 0x16L) != 0) {
                TextViewBindingAdapter.setText(this.btConfirm, btConfirmText);
                this.btReset.setVisibility(btResetVisibility);
                TextViewBindingAdapter.setText(this.tvPrompt, prompt);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.loading.getRoot().setVisibility(loadingRootVisibility);
        }
        // The child's bindings run after this layout's on every pass, whether or not flag 0x1 was
        // set.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): hasUnscheduledPackages
        flag 2 (0x4L): unscheduledStoreName
        flag 3 (0x8L): isLoading
        flag 4 (0x10L): invalidate all
       flag mapping end*/
}
