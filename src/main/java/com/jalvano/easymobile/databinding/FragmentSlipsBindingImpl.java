/*
 * Concrete binding for the slips layout that turns four properties into view state. hasItems
 * toggles the list against a nested no-items layout, isLoading shows the included loading layout,
 * isLoadingEnabled swaps the next-step button icon, and type picks which floating button is
 * visible. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock,
 * notifies observers and requests a rebind. executeBindings snapshots and clears the flags, then
 * updates only the views whose bits are set. The three nested bindings (loading, header, no-items)
 * are invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.BR;
import com.jalvano.easymobile.R;

public class FragmentSlipsBindingImpl extends FragmentSlipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root, 1 recyclerView, 2 the FrameLayout that holds
        // no_items, 3 fabScan, 4 fabNextStep, 5 to 7 the included bindings, and 8 and 9 the
        // id-only views. Includes are declared under their parent slot, so loading and header sit
        // in the root and no_items sits in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"loading", "header"},
            new int[] {5, 6},
            new int[] {R.layout.loading,
                R.layout.header});
        sIncludes.setIncludes(2, 
            new String[] {"no_items"},
            new int[] {7},
            new int[] {R.layout.no_items});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_laser_barcodes, 8);
        sViewsWithIds.put(R.id.footer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final com.jalvano.easymobile.databinding.NoItemsBinding mboundView21;

    public FragmentSlipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSlipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for the loading and header bindings,
        // matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.view.View) bindings[9]
            , (com.jalvano.easymobile.databinding.HeaderBinding) bindings[6]
            , (com.jalvano.easymobile.databinding.LoadingBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.fabNextStep.setTag(null);
        this.fabScan.setTag(null);
        // Links each included binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The no-items binding is held privately; executeBindings sets only its text.
        this.mboundView21 = (com.jalvano.easymobile.databinding.NoItemsBinding) bindings[7];
        setContainedBinding(this.mboundView21);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask in executeBindings includes it, so
                // one pass recomputes every view. Assigning instead of ORing also replaces the
                // all-ones start value.
                mDirtyFlags = 0x40L;
        }
        // The nested bindings are invalidated too, since executeBindingsOn runs only their own
        // dirty work.
        loading.invalidateAll();
        header.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, because executeBindings
        // runs those bindings as well.
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same numbers each setter passes to notifyPropertyChanged. Passing null
        // for one of the three boolean ids throws NullPointerException when the cast unboxes it.
        // Unknown ids return false and change nothing.
        if (16 == variableId) {
            setHasItems((boolean) variable);
        }
        else if (25 == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (26 == variableId) {
            setIsLoadingEnabled((boolean) variable);
        }
        else if (49 == variableId) {
            setType((com.jalvano.easymobile.fragments.SlipsFragment.Type) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 is the loading binding, 0x2 the header binding, 0x4 hasItems,
     * 0x8 isLoading, 0x10 isLoadingEnabled, 0x20 type and 0x40 full refresh. Bits from 0x80 upward
     * are set only on the local copy inside executeBindings.
     */
    public void setHasItems(boolean HasItems) {
        this.mHasItems = HasItems;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers are notified before the rebind request; the views change only when
        // executeBindings runs later.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setIsLoadingEnabled(boolean IsLoadingEnabled) {
        this.mIsLoadingEnabled = IsLoadingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setType(com.jalvano.easymobile.fragments.SlipsFragment.Type Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each included binding so that all four share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading binding and local field 1 is the header, as the
                // casts here assume.
                return onChangeLoading((com.jalvano.easymobile.databinding.LoadingBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.jalvano.easymobile.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.jalvano.easymobile.databinding.LoadingBinding Loading, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1. Any other field id returns false, so
        // no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.jalvano.easymobile.databinding.HeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under the lock, so a setter running at the same
            // time either lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasItems = mHasItems;
        boolean isLoading = mIsLoading;
        boolean isLoadingEnable = mIsLoadingEnabled;
        com.jalvano.easymobile.fragments.SlipsFragment.Type type = mType;
        boolean typeFetch = false;
        boolean typeDelivery = false;
        int nextStepFabVisibility = 0;
        boolean typeFetchOrDelivery = false;
        int scanFabVisibility = 0;
        int recyclerViewVisibility = 0;
        int noItemsLayoutVisibility = 0;
        android.graphics.drawable.Drawable fabNextStepAndroidDrawableIcScanLoading64FabNextStepAndroidDrawableIcRoutes64 = null;
        int loadingLoadingRootViewVISIBLEViewGONE = 0;

        // Mask 0x44 means hasItems changed or a full refresh is due. Example: hasItems false makes
        // the no-items FrameLayout VISIBLE and the list GONE, and true swaps them.
        if ((dirtyFlags & 0x44L) != 0) {
            if((dirtyFlags & 0x44L) != 0) {
                if(hasItems) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }


                // read hasItems ? View.GONE : View.VISIBLE
                noItemsLayoutVisibility = ((hasItems) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read hasItems ? View.VISIBLE : View.GONE
                recyclerViewVisibility = ((hasItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read isLoading ? View.VISIBLE : View.GONE
                loadingLoadingRootViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The icon is resolved through AppCompatResources with the button's context. It is
        // ic_scan_loading_64 when isLoadingEnabled is true and ic_routes_64 otherwise, and it is
        // applied below under the same 0x50 mask.
        if ((dirtyFlags & 0x50L) != 0) {
            if((dirtyFlags & 0x50L) != 0) {
                if(isLoadingEnable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isLoadingEnabled ? @drawable/ic_scan_loading_64 : @drawable/ic_routes_64
                fabNextStepAndroidDrawableIcScanLoading64FabNextStepAndroidDrawableIcRoutes64 = androidx.appcompat.content.res.AppCompatResources.getDrawable(fabNextStep.getContext(), ((isLoadingEnable) ? (com.jalvano.easymobile.R.drawable.ic_scan_loading_64) : (com.jalvano.easymobile.R.drawable.ic_routes_64)));
        }
        // Type traced through the code: FETCH sets typeFetch, so bit 0x20000 stays clear and
        // typeDelivery stays false. typeFetchOrDelivery is then true, giving next-step VISIBLE and
        // scan GONE. DELIVERY leaves typeFetch false and sets 0x20000, so typeDelivery becomes
        // true and both buttons are GONE. Any other value, null included, shows scan and hides
        // next-step.
        if ((dirtyFlags & 0x60L) != 0) {


                // read type == FETCH
                typeFetch = (type) == (com.jalvano.easymobile.fragments.SlipsFragment.Type.FETCH);
            if((dirtyFlags & 0x60L) != 0) {
                if(typeFetch) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read typeFetch ? View.VISIBLE : View.GONE
                nextStepFabVisibility = ((typeFetch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x20000 is set just above only when type is not FETCH, so the DELIVERY comparison is
        // skipped once FETCH has already decided the result.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read type == DELIVERY
                typeDelivery = (type) == (com.jalvano.easymobile.fragments.SlipsFragment.Type.DELIVERY);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // read typeFetch ? true : typeDelivery
                typeFetchOrDelivery = ((typeFetch) ? (true) : (typeDelivery));
            if((dirtyFlags & 0x60L) != 0) {
                if(typeFetchOrDelivery) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read typeFetchOrDelivery ? View.GONE : View.VISIBLE
                scanFabVisibility = ((typeFetchOrDelivery) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only after every value is computed, each under the same mask that
        // produced its value, so properties that did not change leave their views untouched.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fabNextStep, fabNextStepAndroidDrawableIcScanLoading64FabNextStepAndroidDrawableIcRoutes64);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.fabNextStep.setVisibility(nextStepFabVisibility);
            this.fabScan.setVisibility(scanFabVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Visibility is set on the included layout's root view rather than on a view of this
            // layout.
            this.loading.getRoot().setVisibility(loadingLoadingRootViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView2.setVisibility(noItemsLayoutVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // The no-items text depends on no property, so it is set only on a full refresh, using the
        // string from the root view's resources.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView21.setText(getRoot().getResources().getString(com.jalvano.easymobile.R.string.no_slips));
        }
        // The included bindings run their own pending work last, after this binding has updated
        // its views.
        executeBindingsOn(loading);
        executeBindingsOn(header);
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
