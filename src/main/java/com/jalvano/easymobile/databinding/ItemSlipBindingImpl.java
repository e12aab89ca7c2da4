/*
 * Binds one slip row to six variables: a SlipInfo item plus the delivery, slipsCount, isNext,
 * canDelay and displayMoveIndicators values, which drive texts, visibilities and the row's alpha.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under a lock and recomputes only the views whose inputs
 * changed, with bit 0x40 standing for a full refresh. Higher bits record which side of each
 * conditional was taken, so nested values such as the slip's processed state or store state are
 * read only when a shown result depends on them.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.models.viewdata.StoreWithTimeSlot;
import com.jalvano.easymobile.utils.BindingUtils;

public class ItemSlipBindingImpl extends ItemSlipBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views looked up only by id fixed slots 15 to 20 of the 21-slot bindings array;
        // slots 0 to 14 are filled from the layout's bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 15);
        sViewsWithIds.put(R.id.delay_indicator, 16);
        sViewsWithIds.put(R.id.container_action_btns, 17);
        sViewsWithIds.put(R.id.barrier_store_name, 18);
        sViewsWithIds.put(R.id.ib_deliver_now, 19);
        sViewsWithIds.put(R.id.barrier_tv_number_top, 20);
    }
    /**
     * Root row; its alpha drops to 0.5 for processed slips in delivery mode.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown only when delivery is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;

    public ItemSlipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 21 slots that the private constructor then
        // casts and hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemSlipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (LinearLayout) bindings[15]
            , (View) bindings[16]
            , (ImageButton) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags mapBindings used to find each bound view, so the views carry no leftover
        // tag.
        this.btCancel.setTag(null);
        this.btDelay.setTag(null);
        this.containerDeliverNow.setTag(null);
        this.ivDeliver.setTag(null);
        this.ivDown.setTag(null);
        this.ivUp.setTag(null);
        // Slots 0 and 11 are held here instead of being passed to the parent constructor, because
        // only this class binds them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.tvName.setTag(null);
        this.tvNumber.setTag(null);
        this.tvStatus.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvStoreZipCodeAndTown.setTag(null);
        this.tvTime.setTag(null);
        this.tvWeigth.setTag(null);
        // Stores this binding on the root so a later lookup from that view returns it.
        setRootTag(root);
        // Schedules the first full bind; nothing is shown until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x40 alone makes every group below run, since each mask
        // includes it.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter but not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps ids to setters: 29 item, 7 delivery, 43 slipsCount, 27 isNext, 5 canDelay, 9
        // displayMoveIndicators; other ids return false. Passing null for a Boolean or Integer
        // variable throws NullPointerException when it is unboxed for the primitive setter.
        if (29 == variableId) {
            setItem((com.jalvano.easymobile.models.viewdata.SlipInfo) variable);
        }
        else if (7 == variableId) {
            setDelivery((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setSlipsCount((java.lang.Integer) variable);
        }
        else if (27 == variableId) {
            setIsNext((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setCanDelay((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setDisplayMoveIndicators((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jalvano.easymobile.models.viewdata.SlipInfo Item) {
        // The value is stored before the bit is set, so a bind triggered by the bit sees the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // Only schedules a rebind; the views change later, in executeBindings.
        super.requestRebind();
    }
    /**
     * The remaining setters follow the same pattern with bits 0x2, 0x4, 0x8, 0x10 and 0x20 and
     * their own property ids.
     */
    public void setDelivery(boolean Delivery) {
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setSlipsCount(int SlipsCount) {
        this.mSlipsCount = SlipsCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setIsNext(boolean IsNext) {
        this.mIsNext = IsNext;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setCanDelay(boolean CanDelay) {
        this.mCanDelay = CanDelay;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setDisplayMoveIndicators(boolean DisplayMoveIndicators) {
        this.mDisplayMoveIndicators = DisplayMoveIndicators;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        SlipInfo item = mItem;
        // delivery
        boolean delivery = mDelivery;
        // slipsCount
        int slipsCount = mSlipsCount;
        // isNext
        boolean isNext = mIsNext;
        // canDelay
        boolean canDelay = mCanDelay;
        // displayMoveIndicators
        boolean displayMoveIndicators = mDisplayMoveIndicators;
        // item.getStore()
        Store itemStore = null;
        // item.getSlip()
        Slip itemSlip = null;
        // item.getStoreWithTimeSlot()
        StoreWithTimeSlot itemStoreWithTimeSlot = null;
        // item.getPackagesCount()
        int itemPackagesCount = 0;
        // item.getStore().getName()
        java.lang.String itemStoreName = null;
        // item.getStore().getZipCode()
        java.lang.String itemStoreZipCode = null;
        // item.getStore().getTown()
        java.lang.String itemStoreTown = null;
        // item.getSlip().getWeight()
        double itemSlipWeight = 0.0;
        // item.getSlip().getNumRecepisse()
        java.lang.String itemSlipNumRecepisse = null;
        // item.getStoreWithTimeSlot().getOpenHours()
        java.lang.String itemStoreWithTimeSlotOpenHours = null;
        // String.valueOf(item.getPackagesCount())
        java.lang.String itemPackagesCountStringValueOf = null;
        // item.getStore().getZipCode() + " " + item.getStore().getTown()
        java.lang.String itemStoreZipCodeItemStoreTown = null;
        // "Poids : " + item.getSlip().getWeight() + "kg"
        java.lang.String itemSlipWeightPoidsKg = null;
        // item.getStoreWithTimeSlot().getOpenHours() != null
        boolean itemStoreWithTimeSlotOpenHoursNotNull = false;
        // item.getStoreWithTimeSlot().getOpenHours() != null ? View.VISIBLE : View.GONE
        int itemStoreWithTimeSlotOpenHoursNotNullViewVISIBLEViewGONE = 0;
        // item.getStoreWithTimeSlot().getOpenHours() != null ? item.getStoreWithTimeSlot().getOpenHours() : ""
        java.lang.String itemStoreWithTimeSlotOpenHoursOrEmpty = null;
        // !delivery
        boolean deliveryNot = false;
        // !delivery ? View.VISIBLE : View.GONE
        int deliveryNotViewVISIBLEViewGONE = 0;
        // displayMoveIndicators ? View.VISIBLE : View.INVISIBLE
        int displayMoveIndicatorsViewVISIBLEViewINVISIBLE = 0;
        // item.getSlip().isProcessed()
        boolean itemSlipIsProcessed = false;
        // !isNext
        boolean isNextNot = false;
        // !delivery ? true : isNext
        boolean deliveryNotTrueIsNext = false;
        // delivery ? item.getSlip().isProcessed() : false
        boolean deliveryItemSlipIsProcessed = false;
        // delivery ? item.getSlip().isProcessed() : false ? 0.5f : 1.0f
        float mboundView0Alpha = 0.0f;
        // delivery ? isNext : false
        boolean deliveryIsNext = false;
        // delivery ? isNext : false ? View.INVISIBLE : View.VISIBLE
        int deliveryIsNextViewINVISIBLEViewVISIBLE = 0;
        // delivery ? isNext : false ? View.VISIBLE : View.GONE
        int deliveryIsNextViewVISIBLEViewGONE = 0;
        // !item.getSlip().isProcessed()
        boolean itemSlipIsProcessedNot = false;
        // item.getSlip().getStoreState()
        int itemSlipStoreState = 0;
        // item.getSlip().getStoreState() == 5
        boolean itemSlipStoreState5 = false;
        // isNext ? canDelay : false
        boolean isNextCanDelay = false;
        // !delivery ? true : isNext ? true : item.getSlip().isProcessed()
        boolean tvStatusShown = false;
        int tvStatusVisibility = 0;
        // isNext ? false : !item.getSlip().isProcessed()
        boolean isNextNotItemSlipIsProcessedNot = false;
        // delivery ? (isNext ? false : !item.getSlip().isProcessed()) : false
        boolean containerDeliverNowShown = false;
        int containerDeliverNowVisibility = 0;
        // slipsCount != 1
        boolean slipsCountNotEquals1 = false;
        // slipsCount == 1
        boolean slipsCountEquals1 = false;
        // isNext && canDelay && slipsCount != 1
        boolean btDelayShown = false;
        int btDelayVisibility = 0;
        // slipsCount == 1 ? canDelay : false
        boolean slipsCountEquals1CanDelay = false;
        // item.getSlip().getStoreState() == 5 ? true : (slipsCount == 1 ? canDelay : false)
        boolean itemSlipStoreState5TrueSlipsCountEquals1CanDelay = false;
        // isNext ? (item.getSlip().getStoreState() == 5 ? true : (slipsCount == 1 ? canDelay : false)) : false
        boolean btCancelShown = false;
        int btCancelVisibility = 0;

        // 0x41 means the item changed or a full refresh. With a null item every derived value
        // keeps its default, for example the package count shows "0" and the weight "Poids :
        // 0.0kg".
        if ((dirtyFlags & 0x41L) != 0) {

            if (item != null) {
                itemStore = item.getStore();
                itemSlip = item.getSlip();
                itemStoreWithTimeSlot = item.getStoreWithTimeSlot();
                itemPackagesCount = item.getPackagesCount();
            }
            if (itemStore != null) {
                itemStoreName = itemStore.getName();
                itemStoreZipCode = itemStore.getZipCode();
                itemStoreTown = itemStore.getTown();
            }
            if (itemSlip != null) {
                itemSlipWeight = itemSlip.getWeight();
                itemSlipNumRecepisse = itemSlip.getNumRecepisse();
            }
            if (itemStoreWithTimeSlot != null) {
                itemStoreWithTimeSlotOpenHours = itemStoreWithTimeSlot.getOpenHours();
            }

                itemPackagesCountStringValueOf = java.lang.String.valueOf(itemPackagesCount);

                itemStoreWithTimeSlotOpenHoursNotNull = (itemStoreWithTimeSlotOpenHours) != (null);
            // Branch bits for the open-hours check; together with this mask they decide later
            // whether the text falls back to "".
            if(itemStoreWithTimeSlotOpenHoursNotNull) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000000000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000000000L;
            }

                itemStoreZipCodeItemStoreTown = (itemStoreZipCode) + (" ") + (itemStoreTown);

                // A weight of 12.5 gives "Poids : 12.5kg"; the double is printed by string
                // concatenation.
                itemSlipWeightPoidsKg = ("Poids : " + itemSlipWeight) + ("kg");

                // With no open hours tvTime is GONE and takes no space.
                itemStoreWithTimeSlotOpenHoursNotNullViewVISIBLEViewGONE = ((itemStoreWithTimeSlotOpenHoursNotNull) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x4b covers item, delivery, isNext and full refresh; these bits record which delivery
        // branch each later expression takes.
        if ((dirtyFlags & 0x4bL) != 0) {

            if((dirtyFlags & 0x43L) != 0) {
                    // 0x4000000 marks delivery true while item or delivery changed; it triggers
                    // the read of isProcessed below, which the alpha needs only in that case.
                    dirtyFlags |= (delivery) ? 0x4000000L : 0x2000000L;
            }
            if((dirtyFlags & 0x4aL) != 0) {
                    dirtyFlags |= (delivery) ? 0x400000000L : 0x200000000L;
            }
            if((dirtyFlags & 0x4bL) != 0) {
                    // 0x1000000000000 marks delivery true for the status and deliver-now
                    // expressions; it later triggers computing !isNext.
                    dirtyFlags |= (delivery) ? 0x1000000000000L : 0x800000000000L;
            }

                deliveryNot = !delivery;
            if((dirtyFlags & 0x4bL) != 0) {
                    dirtyFlags |= (deliveryNot) ? 0x400L : 0x200L;
            }
            // 0x42 is delivery alone or full refresh; the LinearLayout in slot 11 depends only on
            // delivery.
            if((dirtyFlags & 0x42L) != 0) {
                    dirtyFlags |= (deliveryNot) ? 0x10000000L : 0x8000000L;

                    deliveryNotViewVISIBLEViewGONE = ((deliveryNot) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // 0x5d covers item, slipsCount, isNext, canDelay and full refresh: the inputs of the
        // cancel and delay buttons.
        if ((dirtyFlags & 0x5dL) != 0) {

            if((dirtyFlags & 0x5cL) != 0) {
                    dirtyFlags |= (isNext) ? 0x100L : 0x80L;
            }
            if((dirtyFlags & 0x5dL) != 0) {
                    dirtyFlags |= (isNext) ? 0x40000000000L : 0x20000000000L;
            }
        }
        // 0x60 is displayMoveIndicators or full refresh.
        if ((dirtyFlags & 0x60L) != 0) {

                dirtyFlags |= (displayMoveIndicators) ? 0x100000L : 0x80000L;

                // INVISIBLE, not GONE, so the arrows keep their space and the row layout does not
                // shift.
                displayMoveIndicatorsViewVISIBLEViewINVISIBLE = ((displayMoveIndicators) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // isProcessed is read only when delivery is true; otherwise the alpha expression never
        // looks at it and it stays false.
        if ((dirtyFlags & 0x4000000L) != 0) {

            if (item != null) {
                    itemSlip = item.getSlip();
            }
            if (itemSlip != null) {
                    itemSlipIsProcessed = itemSlip.isProcessed();
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {

                // Falls back to "" so tvTime never receives a null text.
                itemStoreWithTimeSlotOpenHoursOrEmpty = ((itemStoreWithTimeSlotOpenHoursNotNull) ? (itemStoreWithTimeSlotOpenHours) : (""));
        }
        // Mask joins the bits for deliveryNot false and for delivery true. It repeats the isNext
        // branch marking and computes !isNext only when delivery is true, because only then do the
        // status and deliver-now expressions use it.
        if ((dirtyFlags & 0x1000400000200L) != 0) {

            if((dirtyFlags & 0x5cL) != 0) {
                    dirtyFlags |= (isNext) ? 0x100L : 0x80L;
            }
            if((dirtyFlags & 0x5dL) != 0) {
                    dirtyFlags |= (isNext) ? 0x40000000000L : 0x20000000000L;
            }
            if ((dirtyFlags & 0x1000000000000L) != 0) {

                    isNextNot = !isNext;
                    dirtyFlags |= (isNextNot) ? 0x100000000L : 0x80000000L;
            }
        }
        if ((dirtyFlags & 0x4bL) != 0) {

                // True when not in delivery mode or when this slip is the next one.
                deliveryNotTrueIsNext = ((deliveryNot) ? (true) : (isNext));
                dirtyFlags |= (deliveryNotTrueIsNext) ? 0x1000000L : 0x800000L;
        }
        if ((dirtyFlags & 0x43L) != 0) {

                deliveryItemSlipIsProcessed = ((delivery) ? (itemSlipIsProcessed) : (false));
                dirtyFlags |= (deliveryItemSlipIsProcessed) ? 0x400000L : 0x200000L;

                // Example: delivery true and slip processed gives 0.5; delivery false gives 1.0
                // whatever the slip state.
                mboundView0Alpha = ((deliveryItemSlipIsProcessed) ? (0.5f) : (1.0f));
        }
        if ((dirtyFlags & 0x4aL) != 0) {

                // With delivery and isNext both true the deliver icon is VISIBLE and the package
                // count INVISIBLE, so the count keeps its space under the icon.
                deliveryIsNext = ((delivery) ? (isNext) : (false));
            if(deliveryIsNext) {
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x400000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x200000000000L;
            }

                deliveryIsNextViewINVISIBLEViewVISIBLE = ((deliveryIsNext) ? (View.INVISIBLE) : (View.VISIBLE));

                deliveryIsNextViewVISIBLEViewGONE = ((deliveryIsNext) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask: isNext true needs the store state for the cancel button; !isNext true or the
        // status condition false needs isProcessed. The slip is fetched again because the item
        // block above may not have run in this pass.
        if ((dirtyFlags & 0x40100800000L) != 0) {

            if (item != null) {
                    itemSlip = item.getSlip();
            }
            if ((dirtyFlags & 0x100800000L) != 0) {

                if (itemSlip != null) {
                        itemSlipIsProcessed = itemSlip.isProcessed();
                }
                if ((dirtyFlags & 0x100000000L) != 0) {
                        itemSlipIsProcessedNot = !itemSlipIsProcessed;
                }
            }
            // A null slip leaves the store state at 0, so the "== 5" test is false.
            if ((dirtyFlags & 0x40000000000L) != 0) {

                if (itemSlip != null) {
                        itemSlipStoreState = itemSlip.getStoreState();
                }

                    itemSlipStoreState5 = (itemSlipStoreState) == (5);
                    dirtyFlags |= (itemSlipStoreState5) ? 0x10000000000L : 0x8000000000L;
            }
        }
        if ((dirtyFlags & 0x5cL) != 0) {

                // Marks 0x10000 only when both isNext and canDelay hold; that bit alone triggers
                // the slipsCount != 1 test below.
                isNextCanDelay = ((isNext) ? (canDelay) : (false));
                dirtyFlags |= (isNextCanDelay) ? 0x10000L : 0x8000L;
        }
        if ((dirtyFlags & 0x4bL) != 0) {

                // Status shows when not delivering, when next, or when processed. Example:
                // delivery true, isNext false, not processed gives GONE.
                tvStatusShown = ((deliveryNotTrueIsNext) ? (true) : (itemSlipIsProcessed));
                dirtyFlags |= (tvStatusShown) ? 0x4000000000000L : 0x2000000000000L;

                tvStatusVisibility = ((tvStatusShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Evaluated only when delivery is true and isNext is false; in every other case the value
        // stays false.
        if ((dirtyFlags & 0x1000000000000L) != 0 && isNextNot) {
                isNextNotItemSlipIsProcessedNot = itemSlipIsProcessedNot;
        }
        if ((dirtyFlags & 0x4bL) != 0) {

                // Example: delivery true, isNext false, not processed shows the deliver-now
                // container; any other mix hides it.
                containerDeliverNowShown = ((delivery) ? (isNextNotItemSlipIsProcessedNot) : (false));
                dirtyFlags |= (containerDeliverNowShown) ? 0x1000000000L : 0x800000000L;

                containerDeliverNowVisibility = ((containerDeliverNowShown) ? (View.VISIBLE) : (View.GONE));
        }
        // The slipsCount comparisons run only when a consumer needs them: 0x10000 for the delay
        // button, 0x8000000000 when the store state is not 5 for the cancel button.
        if ((dirtyFlags & 0x8000010000L) != 0) {

            if ((dirtyFlags & 0x10000L) != 0) {
                    slipsCountNotEquals1 = (slipsCount) != (1);
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {

                    slipsCountEquals1 = (slipsCount) == (1);
                    dirtyFlags |= (slipsCountEquals1) ? 0x4000L : 0x2000L;
            }
        }
        if ((dirtyFlags & 0x5cL) != 0) {

                // Example: isNext and canDelay true with slipsCount 3 shows the delay button; with
                // slipsCount 1 it is GONE.
                btDelayShown = ((isNextCanDelay) ? (slipsCountNotEquals1) : (false));
                dirtyFlags |= (btDelayShown) ? 0x40000L : 0x20000L;

                btDelayVisibility = ((btDelayShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Only read when the store state is not 5 and slipsCount is exactly 1; otherwise it stays
        // false.
        if ((dirtyFlags & 0x8000000000L) != 0 && slipsCountEquals1) {
                slipsCountEquals1CanDelay = canDelay;
        }
        if ((dirtyFlags & 0x40000000000L) != 0) {
                itemSlipStoreState5TrueSlipsCountEquals1CanDelay = ((itemSlipStoreState5) ? (true) : (slipsCountEquals1CanDelay));
        }
        if ((dirtyFlags & 0x5dL) != 0) {

                // Example: isNext true, store state 3, slipsCount 1, canDelay true shows cancel;
                // the same with slipsCount 2 hides it, and store state 5 shows it whatever the
                // count.
                btCancelShown = ((isNext) ? (itemSlipStoreState5TrueSlipsCountEquals1CanDelay) : (false));
                dirtyFlags |= (btCancelShown) ? 0x100000000000L : 0x80000000000L;

                btCancelVisibility = ((btCancelShown) ? (View.VISIBLE) : (View.GONE));
        }
        // From here on each view is written only when one of its inputs is dirty, using the same
        // masks as the computations above.
        if ((dirtyFlags & 0x5dL) != 0) {
            this.btCancel.setVisibility(btCancelVisibility);
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            this.btDelay.setVisibility(btDelayVisibility);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            this.containerDeliverNow.setVisibility(containerDeliverNowVisibility);
            this.tvStatus.setVisibility(tvStatusVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.ivDeliver.setVisibility(deliveryIsNextViewVISIBLEViewGONE);
            this.tvNumber.setVisibility(deliveryIsNextViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.ivDown.setVisibility(displayMoveIndicatorsViewVISIBLEViewINVISIBLE);
            this.ivUp.setVisibility(displayMoveIndicatorsViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // View.setAlpha exists only from API level 11, so older platforms keep full opacity.
            if (getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(mboundView0Alpha);
            }
            // Receives the raw item and delivery flag and runs whenever either changes; tvStatus
            // visibility is set separately above.
            BindingUtils.setStatus(this.tvStatus, item, delivery);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView11.setVisibility(deliveryNotViewVISIBLEViewGONE);
        }
        // All text writes depend only on the item, so they run under the item mask alone.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, itemSlipNumRecepisse);
            TextViewBindingAdapter.setText(this.tvNumber, itemPackagesCountStringValueOf);
            TextViewBindingAdapter.setText(this.tvStoreName, itemStoreName);
            TextViewBindingAdapter.setText(this.tvStoreZipCodeAndTown, itemStoreZipCodeItemStoreTown);
            this.tvTime.setVisibility(itemStoreWithTimeSlotOpenHoursNotNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvTime, itemStoreWithTimeSlotOpenHoursOrEmpty);
            TextViewBindingAdapter.setText(this.tvWeigth, itemSlipWeightPoidsKg);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
