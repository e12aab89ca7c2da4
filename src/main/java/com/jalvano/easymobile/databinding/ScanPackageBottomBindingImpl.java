package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

/**
 * Fills the bottom panel of the package scan from the last PackageScanResult. The scanned code is
 * always shown. A success shows the store name and the package status, and offers the issue
 * buttons (damaged only while loading). A failure shows the error message; the add-by-hand button
 * is offered when the server needs a slip for the code (needsSlipId) or the failure is not one of
 * the expected ones (wrong slip, wrong store), whose package is known but belongs elsewhere.
 */
public class ScanPackageBottomBindingImpl extends ScanPackageBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The bound views take slots 1 to 9 through their binding tags. These four carry ids
        // without being bound, so 14 slots are mapped.
        sViewsWithIds.put(R.id.data, 10);
        sViewsWithIds.put(R.id.container_bt, 11);
        sViewsWithIds.put(R.id.bt_add_manual, 12);
        sViewsWithIds.put(R.id.bt_signal_issue, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScanPackageBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScanPackageBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: neither variable is observable.
        super(bindingComponent, root, 0
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[12]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[8]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.btDamagedPackage.setTag(null);
        this.containerBtAddManual.setTag(null);
        this.containerBtDamaged.setTag(null);
        this.containerBtSignalIssue.setTag(null);
        this.error.setTag(null);
        this.infoContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInfo.setTag(null);
        this.tvName.setTag(null);
        this.tvStoreName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used by executeBindings (0x6 and 0x7), so this one bit
                // refreshes every view.
                mDirtyFlags = 0x4L;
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
        // Ids 22 and 29 map to isDelivery and item. A null isDelivery throws NullPointerException
        // when it is unboxed.
        if (22 == variableId) {
            setIsDelivery((boolean) variable);
        }
        else if (29 == variableId) {
            setItem((com.jalvano.easymobile.models.viewdata.PackageScanResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDelivery(boolean IsDelivery) {
        this.mIsDelivery = IsDelivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setItem(@Nullable com.jalvano.easymobile.models.viewdata.PackageScanResult Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change made while binding marks
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDelivery = mIsDelivery;
        com.jalvano.easymobile.models.viewdata.PackageScanResult item = mItem;
        java.lang.String itemRequestedReference = null;
        boolean itemSuccess = false;
        boolean itemNeedsSlipId = false;
        boolean itemHasError = false;
        boolean itemExpectedError = false;
        com.jalvano.easymobile.models.Result.Error itemError = null;
        java.lang.String itemErrorMessage = null;
        com.jalvano.easymobile.models.viewdata.PackageInfo itemData = null;
        java.lang.String itemDataStoreName = null;
        com.jalvano.easymobile.models.entities.Package itemDataPackage = null;
        boolean itemDataPackageDamaged = false;
        boolean canAddManual = false;
        boolean canMarkDamaged = false;
        int infoContainerVisibility = 0;
        int errorVisibility = 0;
        int containerBtAddManualVisibility = 0;
        int containerBtSignalIssueVisibility = 0;
        int containerBtDamagedVisibility = 0;

        // 0x7 = isDelivery | item | full rebind. A null item leaves itemSuccess false and every
        // text null: the info, the error and all the buttons are hidden.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.success
                    itemSuccess = item.isSuccess();
                    // read item.data
                    itemData = item.getData();
                }
                if (itemData != null) {
                    // read item.data.package
                    itemDataPackage = itemData.getPackage();
                }

            // Only a success offers the damaged button, and only while loading: ScanFragment
            // wires it only then.
            canMarkDamaged = itemSuccess && !isDelivery;
            if (canMarkDamaged) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // read item.success && !isDelivery ? View.VISIBLE : View.GONE
            containerBtDamagedVisibility = ((canMarkDamaged) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // 0x6 leaves out the isDelivery bit: these values depend on item only.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.requestedReference
                        itemRequestedReference = item.getRequestedReference();
                        // read item.needsSlipId()
                        itemNeedsSlipId = item.needsSlipId();
                        // read item.hasError()
                        itemHasError = item.hasError();
                        // read item.error
                        itemError = item.getError();
                    }
                    if (itemError != null) {
                        // read item.error.message
                        itemErrorMessage = itemError.getMessage();
                    }
                    // isExpectedError reads the error code, so it is read only when there is an
                    // error. A needsSlipId result has none.
                    if (itemHasError) {
                        // read item.expectedError
                        itemExpectedError = item.isExpectedError();
                    }
                    if (itemData != null) {
                        // read item.data.storeName
                        itemDataStoreName = itemData.getStoreName();
                    }
                    if (itemDataPackage != null) {
                        // read item.data.package.loadingState == Package.DAMAGED
                        itemDataPackageDamaged = (itemDataPackage.getLoadingState()) == (com.jalvano.easymobile.models.entities.Package.DAMAGED);
                    }

                // read item != null && !item.success && (item.needsSlipId() || !item.expectedError)
                canAddManual = (item != null) && (!itemSuccess) && (itemNeedsSlipId || !itemExpectedError);
                if (itemSuccess) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if (itemHasError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if (canAddManual) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read item.success ? View.VISIBLE : View.GONE
                infoContainerVisibility = ((itemSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                containerBtSignalIssueVisibility = ((itemSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.hasError() ? View.VISIBLE : View.GONE
                errorVisibility = ((itemHasError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                containerBtAddManualVisibility = ((canAddManual) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The status text and colour depend on both item and isDelivery. The status adapter needs
        // a package, so without one the text is cleared instead.
        if ((dirtyFlags & 0x7L) != 0) {

            this.containerBtDamaged.setVisibility(containerBtDamagedVisibility);
            if (itemDataPackage != null) {
                com.jalvano.easymobile.utils.BindingUtils.setStatus(this.tvInfo, itemDataPackage, isDelivery);
            }
            else {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, null);
            }
        }
        // A change to isDelivery alone (0x1) leaves these views untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setActivated(this.btDamagedPackage, itemDataPackageDamaged);
            this.containerBtAddManual.setVisibility(containerBtAddManualVisibility);
            this.containerBtSignalIssue.setVisibility(containerBtSignalIssueVisibility);
            this.error.setVisibility(errorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, itemErrorMessage);
            this.infoContainer.setVisibility(infoContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemRequestedReference);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, itemDataStoreName);
        }
    }
    /**
     * Replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDelivery
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): unused
        flag 4 (0x10L): item.success ? View.VISIBLE : View.GONE false
        flag 5 (0x20L): item.success ? View.VISIBLE : View.GONE true
        flag 6 (0x40L): item.hasError() ? View.VISIBLE : View.GONE false
        flag 7 (0x80L): item.hasError() ? View.VISIBLE : View.GONE true
        flag 8 (0x100L): canMarkDamaged false
        flag 9 (0x200L): canMarkDamaged true
        flag 10 (0x400L): canAddManual false
        flag 11 (0x800L): canAddManual true
    flag mapping end*/
}
