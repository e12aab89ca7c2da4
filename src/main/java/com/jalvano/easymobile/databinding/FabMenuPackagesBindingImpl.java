/*
 * Binds a floating-action menu of seven buttons, each paired with a label, to two variables: an
 * int selected issue and a boolean delivery flag. Each setter stores its value, sets one bit in
 * mDirtyFlags under the instance lock, notifies property listeners and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. A change to selectedIssue passes every button and label true or false by comparing the
 * value with a fixed number; 3 and 4 each match two pairs. A change to delivery shows or hides the
 * refused pair, and invalidateAll sets a bit that makes the next pass update every view.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvano.easymobile.R;

/**
 * Buttons and labels are fields of the parent binding; this class adds only the root layout and
 * the dirty-flag word that drives executeBindings.
 */
public class FabMenuPackagesBindingImpl extends FabMenuPackagesBinding {

    /**
     * Null because the layout includes no child layouts, so no child bindings are created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 17 of the bindings array; those views are found by id and
     * handed to the parent but are never updated in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_package_actions, 15);
        sViewsWithIds.put(R.id.refused_container, 16);
        sViewsWithIds.put(R.id.container_shop_actions, 17);
    }
    // bit 0: selectedIssue, bit 1: delivery, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree into an 18-slot array: slot 0 is the root LinearLayout,
     * slots 1 to 14 are the bound buttons and labels, and 15 to 17 are the id-only views.
     */
    public FabMenuPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FabMenuPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable-field slots, matching onFieldChange, which never
        // reports a change; each cast must match the layout's view type or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each bound view once that view is held
        // in a field.
        this.fabClosed.setTag(null);
        this.fabDamaged.setTag(null);
        this.fabMissing.setTag(null);
        this.fabOpen.setTag(null);
        this.fabRefused.setTag(null);
        this.fabUnreachable.setTag(null);
        this.fabUnreadable.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClosed.setTag(null);
        this.tvDamaged.setTag(null);
        this.tvMissing.setTag(null);
        this.tvOpen.setTag(null);
        this.tvRefused.setTag(null);
        this.tvUnreachable.setTag(null);
        this.tvUnreadable.setTag(null);
        // Links the root view to this binding, then invalidateAll forces the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns bit 2 rather than OR-ing it in; both masks tested in executeBindings (0x5 and
        // 0x6) contain bit 2, so every view is refreshed.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting to be consumed by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes id 40 to setSelectedIssue and id 7 to setDelivery; any other id returns false.
        // The casts unbox into primitive parameters, so a null value throws NullPointerException
        // and a wrong type throws ClassCastException.
        boolean variableSet = true;
        if (40 == variableId) {
            setSelectedIssue((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setDelivery((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIssue(int SelectedIssue) {
        // The field is written outside the lock, but the dirty bit is set inside it, so a
        // concurrent executeBindings either sees the bit now or leaves it for the next pass.
        this.mSelectedIssue = SelectedIssue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setDelivery(boolean Delivery) {
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered here, so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; bits set after this point remain for the
        // following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots both variables so the whole pass works on one consistent pair of values.
        int selectedIssue = mSelectedIssue;
        boolean delivery = mDelivery;
        boolean complexSelectedIssue2 = false;
        boolean selectedIssueInt4Int1 = false;
        boolean selectedIssueInt5 = false;
        boolean complexSelectedIssue = false;
        boolean selectedIssueInt2 = false;
        boolean selectedIssueInt3 = false;
        boolean selectedIssueInt1 = false;
        int deliveryVISIBLEGONE = 0;

        // 0x5 is bit 0 (selectedIssue) plus bit 2 (full rebind). For example, selectedIssue 3
        // makes selectedIssueInt1 and complexSelectedIssue true and all the other comparisons
        // false.
        if ((dirtyFlags & 0x5L) != 0) {
            // read selectedIssue == 5
            selectedIssueInt5 = (selectedIssue) == (5);
            // read selectedIssue == 3
            complexSelectedIssue = (selectedIssue) == (3);
            // read selectedIssue == 4
            complexSelectedIssue2 = (selectedIssue) == (4);
            // read selectedIssue == 1
            selectedIssueInt2 = (selectedIssue) == (1);
            // read selectedIssue == 4
            selectedIssueInt4Int1 = (selectedIssue) == (4);
            // read selectedIssue == 2
            selectedIssueInt3 = (selectedIssue) == (2);
            // read selectedIssue == 3
            selectedIssueInt1 = (selectedIssue) == (3);
        }
        // 0x6 is bit 1 (delivery) plus bit 2; delivery true gives View.VISIBLE, and false gives
        // View.GONE.
        if ((dirtyFlags & 0x6L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                if(delivery) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read delivery ? View.VISIBLE : View.GONE
            deliveryVISIBLEGONE = ((delivery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Each button and its label receive the same boolean, so they change together;
            // selectedIssue 4 passes true to the missing and unreachable pairs and false to the
            // other five pairs.
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.fabClosed, selectedIssueInt1);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.fabDamaged, complexSelectedIssue);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.fabMissing, complexSelectedIssue2);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.fabOpen, selectedIssueInt3);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.fabRefused, selectedIssueInt5);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.fabUnreachable, selectedIssueInt4Int1);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.fabUnreadable, selectedIssueInt2);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.tvClosed, selectedIssueInt1);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.tvDamaged, complexSelectedIssue);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.tvMissing, complexSelectedIssue2);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.tvOpen, selectedIssueInt3);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.tvRefused, selectedIssueInt5);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.tvUnreachable, selectedIssueInt4Int1);
            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.tvUnreadable, selectedIssueInt2);
        }
        // Only the refused button and label depend on delivery; every other view keeps its
        // visibility.
        if ((dirtyFlags & 0x6L) != 0) {

            this.fabRefused.setVisibility(deliveryVISIBLEGONE);
            this.tvRefused.setVisibility(deliveryVISIBLEGONE);
        }
    }
}
