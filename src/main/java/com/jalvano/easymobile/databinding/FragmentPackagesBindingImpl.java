/*
 * Fills the packages screen from three variables (a delivery flag, slip info and a loading flag)
 * and drives two included layouts, a loading overlay and a floating menu. Each setter sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits, uses the
 * delivery flag to decide which package count to read, writes only the views whose inputs changed,
 * and runs both included bindings last. The delivery flag also goes to the menu and to the status
 * helper.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public class FragmentPackagesBindingImpl extends FragmentPackagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots: the root at slot 0 includes loading in slot 4 and
        // fab_menu_packages in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"loading", "fab_menu_packages"},
            new int[] {4, 5},
            new int[] {R.layout.loading, R.layout.fab_menu_packages});
        // Ids of views without expressions map to slots 6 to 13; slots 1 to 3 hold the three
        // TextViews whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_laser_barcodes, 6);
        sViewsWithIds.put(R.id.main_content, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.fab_scan, 10);
        sViewsWithIds.put(R.id.fab_pod, 11);
        sViewsWithIds.put(R.id.fab_action, 12);
        sViewsWithIds.put(R.id.footer, 13);
    }
    /**
     * Root layout from slot 0, used here only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 loading include, 0x2 menu include, 0x4 delivery, 0x8 slipInfo, 0x10 isLoading,
     * 0x20 full invalidation. Bits 0x40 to 0x200 are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields, the loading include (id 0) and the menu include (id 1),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.jalvano.easymobile.databinding.FabMenuPackagesBinding) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.jalvano.easymobile.databinding.LoadingBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Both includes route their rebind requests through this binding.
        setContainedBinding(this.fabMenu);
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNumber.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask tested later (0x2c, 0x30, 0x28, 0x24), so the next pass
                // sets every view.
                mDirtyFlags = 0x20L;
        }
        loading.invalidateAll();
        // Each include keeps its own flags and must be invalidated separately.
        fabMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (fabMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 41 and 25 go to the setters below; any other id returns false.
        if (7 == variableId) {
            setDelivery((boolean) variable);
        }
        else if (41 == variableId) {
            setSlipInfo((com.jalvano.easymobile.models.viewdata.SlipInfo) variable);
        }
        else if (25 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Uses bit 0x4; the flag feeds the count choice, the menu and the status, so it falls inside
     * masks 0x2c and 0x24.
     */
    public void setDelivery(boolean Delivery) {
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Uses bit 0x8; slip info affects the store name, the count and the status (masks 0x28 and
     * 0x2c), but not the menu.
     */
    public void setSlipInfo(@Nullable com.jalvano.easymobile.models.viewdata.SlipInfo SlipInfo) {
        this.mSlipInfo = SlipInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Uses bit 0x10; only the visibility of the loading overlay depends on it.
     */
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
        fabMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes changes by local field, 0 for loading and 1 for the menu; each marks its own bit
        // and asks for a rebind only when the field id is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.jalvano.easymobile.databinding.LoadingBinding) object, fieldId);
            case 1 :
                return onChangeFabMenu((com.jalvano.easymobile.databinding.FabMenuPackagesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.jalvano.easymobile.databinding.LoadingBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFabMenu(com.jalvano.easymobile.databinding.FabMenuPackagesBinding FabMenu, int fieldId) {
        if (fieldId == 0) {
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
        // Copies and clears the flags under the lock, so bits set by setters during this pass
        // survive to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean delivery = mDelivery;
        com.jalvano.easymobile.models.viewdata.SlipInfo slipInfo = mSlipInfo;
        boolean isLoading = mIsLoading;
        java.lang.String slipInfoStoreName = null;
        java.lang.String slipInfoGetNotDeliveredPackagesCountJavaLangStringSlipInfoGetNotLoadedPackagesCountJavaLangString = null;
        com.jalvano.easymobile.models.entities.Store slipInfoStore = null;
        int slipInfoGetNotDeliveredPackagesCount = 0;
        int deliverySlipInfoGetNotDeliveredPackagesCountSlipInfoGetNotLoadedPackagesCount = 0;
        int slipInfoGetNotLoadedPackagesCount = 0;
        int isLoadingViewVISIBLEViewGONE = 0;

        // 0x2c means delivery, slipInfo or full invalidation. The delivery flag picks which count
        // to read: true sets 0x200 (not delivered) and false sets 0x100 (not loaded), so only one
        // count getter runs per pass.
        if ((dirtyFlags & 0x2cL) != 0) {
            if((dirtyFlags & 0x2cL) != 0) {
                if(delivery) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x30 means isLoading or full invalidation; the overlay is VISIBLE while loading and GONE
        // otherwise.
        if ((dirtyFlags & 0x30L) != 0) {

            if((dirtyFlags & 0x30L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x28 means slipInfo or full invalidation; a null slip info or a null store yields a null
        // name.
        if ((dirtyFlags & 0x28L) != 0) {

                // read slipInfo != null ? slipInfo.store : null
                slipInfoStore = ((slipInfo != null) ? (slipInfo.getStore()) : (null));

                // read slipInfo.store != null ? slipInfo.store.name : null
                slipInfoStoreName = ((slipInfoStore != null) ? (slipInfoStore.getName()) : (null));
        }
        // Runs only when the block above chose the not-loaded count; with null slip info the count
        // stays 0.
        if ((dirtyFlags & 0x100L) != 0) {

            if (slipInfo != null) {
                // read slipInfo.getNotLoadedPackagesCount()
                slipInfoGetNotLoadedPackagesCount = slipInfo.getNotLoadedPackagesCount();
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

            if (slipInfo != null) {
                // read slipInfo.getNotDeliveredPackagesCount()
                slipInfoGetNotDeliveredPackagesCount = slipInfo.getNotDeliveredPackagesCount();
            }
        }

        // Example: with delivery true and slip info reporting 3 not-delivered packages, 0x200 was
        // set, the count is 3 and tvNumber shows "3". With delivery false it shows the not-loaded
        // count, and with null slip info it shows "0".
        if ((dirtyFlags & 0x2cL) != 0) {

                deliverySlipInfoGetNotDeliveredPackagesCountSlipInfoGetNotLoadedPackagesCount = ((delivery) ? (slipInfoGetNotDeliveredPackagesCount) : (slipInfoGetNotLoadedPackagesCount));
                slipInfoGetNotDeliveredPackagesCountJavaLangStringSlipInfoGetNotLoadedPackagesCountJavaLangString = java.lang.String.valueOf(deliverySlipInfoGetNotDeliveredPackagesCountSlipInfoGetNotLoadedPackagesCount);
        }
        // 0x24 means delivery or full invalidation; the menu receives the flag only in that case.
        if ((dirtyFlags & 0x24L) != 0) {

                this.fabMenu.setDelivery(delivery);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                this.loading.getRoot().setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, slipInfoStoreName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, slipInfoGetNotDeliveredPackagesCountJavaLangStringSlipInfoGetNotLoadedPackagesCountJavaLangString);
                // The status helper receives the slip info as it is, null included, together with
                // the delivery flag.
                com.jalvano.easymobile.utils.BindingUtils.setStatus(this.tvStatus, slipInfo, delivery);
        }
        // The included bindings run last, after the delivery flag has been pushed to the menu, so
        // the menu's pass sees the new value.
        executeBindingsOn(loading);
        executeBindingsOn(fabMenu);
    }
}
