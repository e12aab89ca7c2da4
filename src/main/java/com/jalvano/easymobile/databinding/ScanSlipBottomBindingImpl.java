/*
 * Fills the slip bottom panel from three inputs: a result holding slip info or an error, an
 * observable slip count, and a loading flag. Each setter stores a value, sets one dirty bit and
 * requests a rebind, and the count's observable is also watched in slot 0. executeBindings takes
 * and clears the bits under the lock and recomputes only the groups they touch. The result decides
 * between error and store info, the count decides which buttons show, and the flag sets the start
 * button's text and icon.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public class ScanSlipBottomBindingImpl extends ScanSlipBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // data and barrier_buttons have ids but no bound expressions; they take slots 9 and 10,
        // after the root and the eight tagged views.
        sViewsWithIds.put(R.id.data, 9);
        sViewsWithIds.put(R.id.barrier_buttons, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScanSlipBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScanSlipBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions must line up with the base constructor's parameters; the 1 is the single
        // observable slot, which the slip count uses.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[6]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.btOrganise.setTag(null);
        this.btStart.setTag(null);
        this.containerStart.setTag(null);
        this.error.setTag(null);
        this.infoContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvStoreZipCodeAndTown.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-dirty bit, and it is part of each mask 0x9, 0xa and 0xc, so one
                // bit forces every group to recompute.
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
        // An unknown id returns false. The loading flag is unboxed, so it must be a non-null
        // Boolean.
        if (29 == variableId) {
            setItem((com.jalvano.easymobile.models.Result<com.jalvano.easymobile.models.viewdata.SlipInfo>) variable);
        }
        else if (43 == variableId) {
            setSlipsCount((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (30 == variableId) {
            setLoadingEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Same order in every setter: store, set the bit under the lock, notify with the variable id,
     * rebind. Item is bit 0x2, slip count 0x1 and loading 0x4.
     */
    public void setItem(@Nullable com.jalvano.easymobile.models.Result<com.jalvano.easymobile.models.viewdata.SlipInfo> Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setSlipsCount(@Nullable androidx.databinding.ObservableField<java.lang.Integer> SlipsCount) {
        // Registers the new observable in slot 0, replacing any earlier one, so value changes
        // reach onFieldChange.
        updateRegistration(0, SlipsCount);
        this.mSlipsCount = SlipsCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setLoadingEnabled(boolean LoadingEnabled) {
        this.mLoadingEnabled = LoadingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSlipsCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSlipsCount(androidx.databinding.ObservableField<java.lang.Integer> SlipsCount, int fieldId) {
        // Field id 0 marks the whole observable as changed; returning true lets the base class
        // schedule a rebind.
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
        // Copies and clears the flags under the lock, so a setter running during the pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvano.easymobile.models.Result<com.jalvano.easymobile.models.viewdata.SlipInfo> item = mItem;
        androidx.databinding.ObservableField<java.lang.Integer> slipsCount = mSlipsCount;
        boolean loadingEnabled = mLoadingEnabled;
        java.lang.String itemErrorMessage = null;
        com.jalvano.easymobile.models.viewdata.SlipInfo itemData = null;
        int itemErrorVisibility = 0;
        boolean slipsCountGreaterThanOne = false;
        boolean slipsCountGreaterThanZero = false;
        android.graphics.drawable.Drawable loadingEnabledBtStartDrawable = null;
        com.jalvano.easymobile.models.entities.Store itemDataStore = null;
        boolean itemSuccess = false;
        int btOrganiseVisibility = 0;
        int containerStartVisibility = 0;
        com.jalvano.easymobile.models.Result.Error itemError = null;
        boolean itemDataStoreOpenHoursNotNull = false;
        java.lang.String itemDataStoreName = null;
        java.lang.String btStartText = null;
        int infoContainerVisibility = 0;
        int tvTimeVisibility = 0;
        int slipsCountGet = 0;
        java.lang.String itemDataStoreTown = null;
        com.jalvano.easymobile.models.viewdata.StoreWithTimeSlot itemDataStoreWithTimeSlot = null;
        java.lang.String itemDataStoreZipCode = null;
        java.lang.String itemDataStoreWithTimeSlotOpenHours = null;
        java.lang.String itemDataStoreZipCodeItemDataStoreTown = null;

        // With a null item every read keeps its default: itemSuccess is false, so the error view
        // shows a null message and the info container is hidden.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                    // read item.success
                    itemSuccess = item.isSuccess();
                    // read item.error
                    itemError = item.getError();
                }
                if (itemSuccess) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }

                if (itemData != null) {
                    // read item.data.store
                    itemDataStore = itemData.getStore();
                    // read item.data.storeWithTimeSlot
                    itemDataStoreWithTimeSlot = itemData.getStoreWithTimeSlot();
                }
            // read item.success ? View.GONE : View.VISIBLE
            itemErrorVisibility = ((itemSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read item.success ? View.VISIBLE : View.GONE
            infoContainerVisibility = ((itemSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if (itemError != null) {
                    // read item.error.message
                    itemErrorMessage = itemError.getMessage();
                }
                if (itemDataStore != null) {
                    // read item.data.store.name
                    itemDataStoreName = itemDataStore.getName();
                    // read item.data.store.zipCode
                    itemDataStoreZipCode = itemDataStore.getZipCode();
                    // read item.data.store.town
                    itemDataStoreTown = itemDataStore.getTown();
                }
                if (itemDataStoreWithTimeSlot != null) {
                    // read item.data.storeWithTimeSlot.openHours
                    itemDataStoreWithTimeSlotOpenHours = itemDataStoreWithTimeSlot.getOpenHours();
                }
                // read item.data.storeWithTimeSlot.openHours != null
                itemDataStoreOpenHoursNotNull = (itemDataStoreWithTimeSlotOpenHours) != (null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (itemDataStoreOpenHoursNotNull) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // read (item.data.store.zipCode + " ") + (item.data.store.town)
                itemDataStoreZipCodeItemDataStoreTown = (itemDataStoreZipCode + " ") + itemDataStoreTown;
                // read item.data.storeWithTimeSlot.openHours != null ? View.VISIBLE : View.GONE
                tvTimeVisibility = ((itemDataStoreOpenHoursNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // read slipsCount.get()
                slipsCountGet = ViewDataBinding.safeUnbox((slipsCount != null) ? (slipsCount.get()) : (null));

                // read slipsCount.get() > 0
                slipsCountGreaterThanZero = ((slipsCountGet) > (0));
                // read slipsCount.get() > 1
                slipsCountGreaterThanOne = ((slipsCountGet) > (1));
            if (slipsCountGreaterThanZero) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if (slipsCountGreaterThanOne) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }

                containerStartVisibility = ((slipsCountGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                btOrganiseVisibility = ((slipsCountGreaterThanOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The loading flag picks the start-loading icon and text; otherwise the routes icon and
        // the start-tour text.
        if ((dirtyFlags & 0xcL) != 0) {
            if (loadingEnabled) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
            }

                // read loadingEnabled ? @drawable/ic_start_loading_64 : @drawable/ic_routes_64
                loadingEnabledBtStartDrawable = AppCompatResources.getDrawable(btStart.getContext(), (loadingEnabled) ? (R.drawable.ic_start_loading_64) : (R.drawable.ic_routes_64));
                // read loadingEnabled ? @string/start_loading : @string/start_tour
                btStartText = btStart.getResources().getString((loadingEnabled) ? (R.string.start_loading) : (R.string.start_tour));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read item.data.storeWithTimeSlot.openHours != null ? item.data.storeWithTimeSlot.openHours : ""
                itemDataStoreWithTimeSlotOpenHours = itemDataStoreOpenHoursNotNull ? (itemDataStoreWithTimeSlotOpenHours) : ("");
        }
        // Writes only the groups whose masks fired; views in other groups keep their current
        // state.
        if ((dirtyFlags & 0x9L) != 0) {
            this.btOrganise.setVisibility(btOrganiseVisibility);
            this.containerStart.setVisibility(containerStartVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btStart.setText(btStartText);
            // The start button receives its text and icon together from the same flag.
            this.btStart.setSrc(loadingEnabledBtStartDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.error.setVisibility(itemErrorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, itemErrorMessage);
            this.infoContainer.setVisibility(infoContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, itemDataStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreZipCodeAndTown, itemDataStoreZipCodeItemDataStoreTown);
            this.tvTime.setVisibility(tvTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemDataStoreWithTimeSlotOpenHours);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
