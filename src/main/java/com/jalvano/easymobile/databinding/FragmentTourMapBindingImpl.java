/*
 * Binds the tour-map fragment layout to slip data. Setters store the selected slip, the next slip
 * and the loading, last and delay flags; each one sets its own dirty bit and requests a rebind.
 * executeBindings then snapshots and clears those bits, derives visibility and text from them, and
 * writes only the views whose inputs changed. The selected slip takes over the header, address,
 * name, status and hours, and the cancel and delay buttons can appear only while nothing is
 * selected. The included loading binding follows this one for pending state, invalidation and
 * lifecycle owner.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.utils.BindingUtils;

public class FragmentTourMapBindingImpl extends FragmentTourMapBinding {

    /**
     * Slot 0 (the root) holds one include, the loading layout, which mapBindings places in slot 13
     * of the 21-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"loading"},
            new int[] {13},
            new int[] {R.layout.loading});
        // Views reached only by id, not through binding expressions, map to slots 14 to 20 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 14);
        sViewsWithIds.put(R.id.delay_indicator, 15);
        sViewsWithIds.put(R.id.barrier_store_name, 16);
        sViewsWithIds.put(R.id.map_container, 17);
        sViewsWithIds.put(R.id.map, 18);
        sViewsWithIds.put(R.id.fab_list, 19);
        sViewsWithIds.put(R.id.bt_unscheduled_delivery, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts all-ones, and the constructor's invalidateAll then replaces it with 0x80. Every mask
     * in executeBindings includes 0x80, so the first pass writes every view.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root into a 21-slot array using the include and id tables above, and
     * the private constructor then takes its views from that array.
     */
    public FragmentTourMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a local field count of one to the superclass, for the observed loading binding; the
     * slot indices must match the tables and the layout.
     */
    private FragmentTourMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[2]
            , (android.view.View) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (android.widget.ImageButton) bindings[10]
            , (com.jalvano.easymobile.databinding.LoadingBinding) bindings[13]
            , (org.osmdroid.views.MapView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Views found through their layout tags have those tags cleared once they are captured.
        this.btCancel.setTag(null);
        this.btDelay.setTag(null);
        this.containerNextDelivery.setTag(null);
        this.countDown.setTag(null);
        this.ibDelivery.setTag(null);
        // Registers the included loading binding so that its changes arrive through onFieldChange
        // as local field 0.
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spacerStatusBottom.setTag(null);
        this.tvAddress.setTag(null);
        this.tvHeader.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them, because 0x80 alone enables every branch
        // in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so its own views are rewritten when
        // executeBindingsOn runs at the end of executeBindings.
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
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setSlipsCount((int) variable);
        }
        else if (39 == variableId) {
            setSelectedInfo((com.jalvano.easymobile.models.viewdata.SlipInfo) variable);
        }
        else if (25 == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (21 == variableId) {
            setInfo((com.jalvano.easymobile.models.viewdata.SlipInfo) variable);
        }
        else if (24 == variableId) {
            setIsLast((boolean) variable);
        }
        else if (5 == variableId) {
            setCanDelay((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSlipsCount(int SlipsCount) {
        this.mSlipsCount = SlipsCount;
    }
    @Override
    public void setSelectedInfo(@Nullable com.jalvano.easymobile.models.viewdata.SlipInfo SelectedInfo) {
        this.mSelectedInfo = SelectedInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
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
    public void setInfo(@Nullable com.jalvano.easymobile.models.viewdata.SlipInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCanDelay(boolean CanDelay) {
        this.mCanDelay = CanDelay;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.jalvano.easymobile.databinding.LoadingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; any other id returns
     * false.
     */
    private boolean onChangeLoading(com.jalvano.easymobile.databinding.LoadingBinding Loading, int fieldId) {
        switch (fieldId) {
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
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter called during binding sets a
        // fresh bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SlipInfo selectedInfo = mSelectedInfo;
        boolean isLoading = mIsLoading;
        SlipInfo info = mInfo;
        boolean isLast = mIsLast;
        boolean canDelay = mCanDelay;

        boolean selectedIsNull;
        boolean selectedIsNotNull;
        String headerText;
        int countDownVisibility;
        // selectedIsNull is computed whenever any input other than loading changed, because the
        // header, buttons and status all depend on it.
        if ((dirtyFlags & 0xf4L) != 0) {
            selectedIsNull = selectedInfo == null;
            if ((dirtyFlags & 0xe4L) != 0) {
                dirtyFlags |= selectedIsNull ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xf4L) != 0) {
                dirtyFlags |= selectedIsNull ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x84L) != 0) {
                if (selectedIsNull) {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x10000000000L;
                }
            }
            // Branch bits record which side, selected or info, supplies the number, address, store
            // name and color. For example, a non-null selection adds 0x2000, so later only the
            // selected slip's number is read.
            if ((dirtyFlags & 0x94L) != 0) {
                selectedIsNotNull = selectedInfo != null;
                if (selectedIsNotNull) {
                    dirtyFlags |= 0x2000L | 0x8000L | 0x80000000000L | 0x200000000000L | 0x800000000000L;
                }
                else {
                    dirtyFlags |= 0x1000L | 0x4000L | 0x40000000000L | 0x100000000000L | 0x400000000000L;
                }
                if ((dirtyFlags & 0x84L) != 0) {
                    if (selectedIsNotNull) {
                        dirtyFlags |= 0x20000L | 0x200000000L;
                        // The header shows the selected-delivery string when something is selected
                        // and the next-delivery string otherwise; the countdown is shown only with
                        // a selection.
                        headerText = tvHeader.getResources().getString(R.string.selected_delivery);
                    }
                    else {
                        dirtyFlags |= 0x10000L | 0x100000000L;
                        headerText = tvHeader.getResources().getString(R.string.next_delivery);
                    }
                    countDownVisibility = selectedIsNotNull ? View.VISIBLE : View.GONE;
                }
                else {
                    // When only info changed, header text and countdown are not written (mask
                    // 0x84), so these placeholders are never applied.
                    headerText = null;
                    countDownVisibility = 0;
                }
            }
            else {
                selectedIsNotNull = false;
                headerText = null;
                countDownVisibility = 0;
            }
        }
        else {
            selectedIsNull = false;
            selectedIsNotNull = false;
            headerText = null;
            countDownVisibility = 0;
        }

        int loadingVisibility = 0;
        if ((dirtyFlags & 0x88L) != 0) {
            dirtyFlags |= isLoading ? 0x2000000000L : 0x1000000000L;
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
        }

        boolean infoIsNotNull = false;
        if ((dirtyFlags & 0x94L) != 0) {
            infoIsNotNull = info != null;
            dirtyFlags |= infoIsNotNull ? 0x80000000L : 0x40000000L;
        }

        String selectedNumRecepisse = null;
        boolean selectedSlipProcessed = false;
        boolean selectedSlipNotProcessed = false;
        // Reads the selected slip only when a branch needs its number (0x2000) or its processed
        // state. A null slip gives a null number and counts as not processed.
        if ((dirtyFlags & 0x10400002000L) != 0) {
            Slip selectedSlip = selectedInfo != null ? selectedInfo.getSlip() : null;
            if ((dirtyFlags & 0x2000L) != 0 && selectedSlip != null) {
                selectedNumRecepisse = selectedSlip.getNumRecepisse();
            }
            if ((dirtyFlags & 0x10400000000L) != 0) {
                selectedSlipProcessed = selectedSlip != null && selectedSlip.isProcessed();
                if ((dirtyFlags & 0x10000000000L) != 0) {
                    selectedSlipNotProcessed = !selectedSlipProcessed;
                }
            }
        }
        int selectedDisplayColor = 0;
        if ((dirtyFlags & 0x200000000000L) != 0 && selectedInfo != null) {
            selectedDisplayColor = selectedInfo.getDisplayColor(false);
        }

        String infoNumRecepisse = null;
        boolean infoStoreState5 = false;
        String infoAddress = null;
        String infoStoreName = null;
        int infoDisplayColor = 0;
        // Reads from info only what the chosen branches need: the number, address, store name and
        // color when nothing is selected, and the store state when the cancel rule needs it
        // (0x200000).
        if ((dirtyFlags & 0x540000205000L) != 0) {
            if ((dirtyFlags & 0x201000L) != 0) {
                Slip infoSlip = info != null ? info.getSlip() : null;
                if ((dirtyFlags & 0x1000L) != 0 && infoSlip != null) {
                    infoNumRecepisse = infoSlip.getNumRecepisse();
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                    // A null slip counts as state 0, so it never matches 5. When the state isn't
                    // 5, bit 0x10000000 lets the isLast and canDelay cancel rule apply.
                    infoStoreState5 = (infoSlip != null ? infoSlip.getStoreState() : 0) == 5;
                    dirtyFlags |= infoStoreState5 ? 0x20000000L : 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x40000004000L) != 0) {
                Store infoStore = info != null ? info.getStore() : null;
                if ((dirtyFlags & 0x4000L) != 0 && infoStore != null) {
                    infoAddress = infoStore.getFullAddress();
                }
                if ((dirtyFlags & 0x40000000000L) != 0 && infoStore != null) {
                    infoStoreName = infoStore.getName();
                }
            }
            if ((dirtyFlags & 0x100000000000L) != 0 && info != null) {
                infoDisplayColor = info.getDisplayColor(true);
            }
        }

        int nextDeliveryVisibility = 0;
        if ((dirtyFlags & 0x94L) != 0) {
            // The container shows if either info is non-null; for example, with both info and
            // selection null it is GONE.
            boolean showNextDelivery = infoIsNotNull || selectedIsNotNull;
            dirtyFlags |= showNextDelivery ? 0x2000000000000L : 0x1000000000000L;
            nextDeliveryVisibility = showNextDelivery ? View.VISIBLE : View.GONE;
        }

        String selectedAddress = null;
        String selectedStoreName = null;
        if ((dirtyFlags & 0x80000008000L) != 0) {
            Store selectedStore = selectedInfo != null ? selectedInfo.getStore() : null;
            if ((dirtyFlags & 0x8000L) != 0 && selectedStore != null) {
                selectedAddress = selectedStore.getFullAddress();
            }
            if ((dirtyFlags & 0x80000000000L) != 0 && selectedStore != null) {
                selectedStoreName = selectedStore.getName();
            }
        }

        boolean selectedIsNullAndCanDelay = false;
        if ((dirtyFlags & 0xe4L) != 0) {
            // Delay needs no selection and canDelay true; bit 0x80000 then enables the isLast
            // check below.
            selectedIsNullAndCanDelay = selectedIsNull ? canDelay : false;
            dirtyFlags |= selectedIsNullAndCanDelay ? 0x80000L : 0x40000L;
        }

        // The selected slip takes precedence over the next one
        SlipInfo displayedInfo = null;
        String storeName = null;
        String address = null;
        String numRecepisse = null;
        int headerColor = 0;
        if ((dirtyFlags & 0x94L) != 0) {
            displayedInfo = selectedIsNotNull ? selectedInfo : info;
            storeName = selectedIsNotNull ? selectedStoreName : infoStoreName;
            address = selectedIsNotNull ? selectedAddress : infoAddress;
            numRecepisse = selectedIsNotNull ? selectedNumRecepisse : infoNumRecepisse;
            headerColor = selectedIsNotNull ? selectedDisplayColor : infoDisplayColor;
        }

        int statusVisibility = 0;
        int deliveryButtonVisibility = 0;
        if ((dirtyFlags & 0x84L) != 0) {
            // With no selection, both flags are forced true, so the status text and its spacer are
            // VISIBLE and the delivery button is VISIBLE. With a processed selection, the status
            // shows and the button becomes INVISIBLE, keeping its space.
            if (selectedIsNull) {
                selectedSlipProcessed = true;
            }
            if (selectedIsNull) {
                selectedSlipNotProcessed = true;
            }
            dirtyFlags |= selectedSlipProcessed ? 0x800000L : 0x400000L;
            dirtyFlags |= selectedSlipNotProcessed ? 0x800L : 0x400L;
            statusVisibility = selectedSlipProcessed ? View.VISIBLE : View.GONE;
            deliveryButtonVisibility = selectedSlipNotProcessed ? View.VISIBLE : View.INVISIBLE;
        }

        boolean showDelay = false;
        // showDelay becomes !isLast only under bit 0x80000. For example, no selection with
        // canDelay true and isLast false shows the delay button, while isLast true hides it.
        if ((dirtyFlags & 0x10080000L) != 0) {
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= isLast ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                showDelay = !isLast;
            }
        }
        int btDelayVisibility = 0;
        if ((dirtyFlags & 0xe4L) != 0) {
            // A selection, or canDelay false, hides delay whatever isLast is.
            if (!selectedIsNullAndCanDelay) {
                showDelay = false;
            }
            dirtyFlags |= showDelay ? 0x2000000L : 0x1000000L;
            btDelayVisibility = showDelay ? View.VISIBLE : View.GONE;
        }

        // Cancel is offered for a store in state 5, or on the last slip when a delay is allowed
        boolean showCancel = (dirtyFlags & 0x10000000L) != 0 && isLast && canDelay;
        // Without bit 0x200000 (a selection exists or no relevant input changed), cancel is off.
        // With it, state 5 turns cancel on. For example, state 3 with isLast and canDelay both
        // true gives cancel, while state 5 gives it whatever isLast is.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (infoStoreState5) {
                showCancel = true;
            }
        }
        else {
            showCancel = false;
        }
        int btCancelVisibility = 0;
        if ((dirtyFlags & 0xf4L) != 0) {
            // Any selection hides cancel, matching the delay rule.
            if (!selectedIsNull) {
                showCancel = false;
            }
            dirtyFlags |= showCancel ? 0x8000000L : 0x4000000L;
            btCancelVisibility = showCancel ? View.VISIBLE : View.GONE;
        }

        // Each view is written only when one of its inputs changed, using the same mask that
        // computed its value.
        if ((dirtyFlags & 0xf4L) != 0) {
            this.btCancel.setVisibility(btCancelVisibility);
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            this.btDelay.setVisibility(btDelayVisibility);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.containerNextDelivery.setVisibility(nextDeliveryVisibility);
            TextViewBindingAdapter.setText(this.tvAddress, address);
            // Header color follows the displayed slip (0x94), while header text follows only the
            // selection (0x84).
            BindingUtils.setDisplayColor(this.tvHeader, headerColor);
            TextViewBindingAdapter.setText(this.tvName, numRecepisse);
            // BindingUtils receives the displayed info, which is null when neither slip is set.
            BindingUtils.setStatus(this.tvStatus, displayedInfo, true);
            TextViewBindingAdapter.setText(this.tvStoreName, storeName);
            BindingUtils.setOpenHours(this.tvTime, displayedInfo);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.countDown.setVisibility(countDownVisibility);
            this.ibDelivery.setVisibility(deliveryButtonVisibility);
            this.spacerStatusBottom.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.tvHeader, headerText);
            this.tvStatus.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Only the included root's visibility is set here; its own bindings run next.
            this.loading.getRoot().setVisibility(loadingVisibility);
        }
        // Runs the included binding's pending work after this binding's views are set.
        executeBindingsOn(loading);
    }

}
