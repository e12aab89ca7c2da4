/*
 * Binds the home screen layout to three variables (a new-version string, a loading flag and a
 * delivery driver) and to one included loading layout. Each setter stores its value, sets one bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits, recomputes only the values whose bit group is dirty, writes them into the
 * views and finally runs the included binding. invalidateAll runs at the end of construction and
 * sets the full-invalidation bit, so the first pass fills every view.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Describes a 13-slot bindings array in which the root at slot 0 includes the loading layout,
     * and that layout's binding goes into slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 5 to 12, so mapBindings can
     * put them in the array; slots 1 to 3 are filled another way and have their tags cleared in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"loading"},
            new int[] {4},
            new int[] {R.layout.loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_first_bt, 5);
        sViewsWithIds.put(R.id.fl_second_bt, 6);
        sViewsWithIds.put(R.id.bt_scan_packages_loading, 7);
        sViewsWithIds.put(R.id.fl_third_bt, 8);
        sViewsWithIds.put(R.id.bt_see_routes, 9);
        sViewsWithIds.put(R.id.fl_fourth_bt, 10);
        sViewsWithIds.put(R.id.bt_scan_packages_delivery, 11);
        sViewsWithIds.put(R.id.bt_see_tutorial, 12);
    }
    /**
     * Bits: 0x1 loading include changed, 0x2 newVersion, 0x4 isLoading, 0x8 user, 0x10 full
     * invalidation; higher bits are only ever set on the local copy inside executeBindings. The
     * value -1 (all bits set) lasts only until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array using sIncludes and
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, here the loading include handled by
        // onFieldChange case 0. Each cast takes a view or the included binding from its slot; for
        // example, slot 4 holds the loading binding named in sIncludes.
        super(bindingComponent, root, 1
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[11]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[7]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[3]
            , (com.jalvano.easymobile.views.ImageTextButton) bindings[9]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (com.jalvano.easymobile.databinding.LoadingBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the views that were located by tag, so they carry no binding marker
        // after mapping.
        this.btScanSlips.setTag(null);
        this.container.setTag(null);
        // Makes this binding the container of the loading binding, so rebind requests from the
        // include go through this one.
        setContainedBinding(this.loading);
        this.tvActionPrompt.setTag(null);
        this.tvNewVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags: 0x10 lies inside every mask tested in
        // executeBindings (0x12, 0x14, 0x18), so every value is recomputed.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags and must be invalidated separately, or
        // executeBindingsOn(loading) would find nothing to do.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if either this binding or the included loading binding still has
        // dirty bits.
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
        // Dispatches by variable id: ids 33, 25 and 52 go to the setters below, and any other id
        // changes nothing and returns false.
        boolean variableSet = true;
        if (33 == variableId) {
            setNewVersion((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (52 == variableId) {
            setUser((com.jalvano.easymobile.models.entities.DeliveryDriver) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x2 under the lock, notifies listeners of id 33 and schedules a
     * rebind. Several calls before the rebind merge into one pass, because they only OR the same
     * bit again.
     */
    public void setNewVersion(@Nullable java.lang.String NewVersion) {
        this.mNewVersion = NewVersion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x4 and id 25; this value only drives the visibility of
     * the include's root.
     */
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Uses bit 0x8 and id 52; a new user refreshes the scan button's icon and text and the action
     * prompt, but leaves the version text alone.
     */
    public void setUser(@Nullable com.jalvano.easymobile.models.entities.DeliveryDriver User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the include so it observes under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the loading include, is the only one; any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.jalvano.easymobile.databinding.LoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.jalvano.easymobile.databinding.LoadingBinding Loading, int fieldId) {
        // Only field id 0 counts: it marks bit 0x1 and returns true to ask for a rebind, while
        // other field ids return false.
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
        // Copies and clears the flags under the lock, so setters called during this pass set fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass works from one value per
        // variable.
        java.lang.String newVersion = mNewVersion;
        boolean newVersionJavaLangObjectNull = false;
        com.jalvano.easymobile.models.GlobalParameters userGlobalParameters = null;
        boolean userGlobalParametersIsNightDeliverer = false;
        boolean isLoading = mIsLoading;
        int isLoadingViewGONEViewVISIBLE = 0;
        int internalNewVersion = 0;
        com.jalvano.easymobile.models.entities.DeliveryDriver user = mUser;
        android.graphics.drawable.Drawable btScanSlipsAndroidDrawableIcImportSlips64BtScanSlipsAndroidDrawableIcScanSlip64 = null;
        java.lang.String userFirstName = null;
        java.lang.String userLastName = null;
        java.lang.String userLogin = null;
        java.lang.String btScanSlipsAndroidStringActionImportSlipsBtScanSlipsAndroidStringActionScanSlips = null;
        java.lang.String tvActionPromptAndroidStringActionPromptUserFirstNameUserLastNameUserLogin = null;
        java.lang.String tvNewVersionAndroidStringNewVersionAvailableNewVersion = null;

        // 0x12 means the newVersion bit or full invalidation. Example: setNewVersion gives dirty
        // 0x2; 0x2 & 0x12 is nonzero, so this block runs, while 0x2 & 0x18 = 0 skips the user
        // block.
        if ((dirtyFlags & 0x12L) != 0) {

                // A null version leaves the flag false, which later hides the text with GONE; any
                // non-null string makes the text VISIBLE.
                if (newVersion != null) {
                    // read newVersion != null
                    newVersionJavaLangObjectNull = true;
                }

                // read tvNewVersion.getResources().getString(R.string.new_version_available, newVersion)
                tvNewVersionAndroidStringNewVersionAvailableNewVersion = tvNewVersion.getResources().getString(R.string.new_version_available, newVersion);
            if((dirtyFlags & 0x12L) != 0) {
                if(newVersionJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read newVersion != null ? View.VISIBLE : View.GONE
                internalNewVersion = ((newVersionJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x14 means the isLoading bit or full invalidation; true shows the include's root, and
        // false removes it from the layout with GONE.
        if ((dirtyFlags & 0x14L) != 0) {

            if((dirtyFlags & 0x14L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingViewGONEViewVISIBLE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 means the user bit or full invalidation. A null user yields null name parts and
        // login and a false night flag, so the scan-slip icon and the scan-slips text are chosen.
        if ((dirtyFlags & 0x18L) != 0) {

                // read user != null ? user.firstName : null
                userFirstName = ((user != null) ? (user.getFirstName()) : (null));
                // read user != null ? user.lastName : null
                userLastName = ((user != null) ? (user.getLastName()) : (null));
                // read user.globalParameters
                userGlobalParameters = ((user != null) ? (user.getGlobalParameters()) : (null));
                // read user != null ? user.login : null
                userLogin = ((user != null) ? (user.getLogin()) : (null));

                // read user.globalParameters.nightDeliverer
                userGlobalParametersIsNightDeliverer = ((userGlobalParameters != null) ? (userGlobalParameters.isNightDeliverer()) : (false));
            if((dirtyFlags & 0x18L) != 0) {
                if(userGlobalParametersIsNightDeliverer) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read user.globalParameters.nightDeliverer ? @drawable/ic_import_slips_64 : @drawable/ic_scan_slip_64
                btScanSlipsAndroidDrawableIcImportSlips64BtScanSlipsAndroidDrawableIcScanSlip64 = AppCompatResources.getDrawable(btScanSlips.getContext(), ((userGlobalParametersIsNightDeliverer) ? (R.drawable.ic_import_slips_64) : (R.drawable.ic_scan_slip_64)));

                // read tvActionPrompt.getResources().getString(R.string.action_prompt, userFirstName, userLastName, userLogin)
                tvActionPromptAndroidStringActionPromptUserFirstNameUserLastNameUserLogin = tvActionPrompt.getResources().getString(R.string.action_prompt, userFirstName, userLastName, userLogin);

                // read user.globalParameters.nightDeliverer ? @string/action_import_slips : @string/action_scan_slips
                btScanSlipsAndroidStringActionImportSlipsBtScanSlipsAndroidStringActionScanSlips = ((userGlobalParametersIsNightDeliverer) ? (btScanSlips.getResources().getString(R.string.action_import_slips)):(btScanSlips.getResources().getString(R.string.action_scan_slips)));
        }

        // Views are written only after all values are computed, and each write is guarded by the
        // same mask that computed its value, so a view changes only when its source changed.
        if ((dirtyFlags & 0x18L) != 0) {

                this.btScanSlips.setSrc(btScanSlipsAndroidDrawableIcImportSlips64BtScanSlipsAndroidDrawableIcScanSlip64);
                this.btScanSlips.setText(btScanSlipsAndroidStringActionImportSlipsBtScanSlipsAndroidStringActionScanSlips);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActionPrompt, tvActionPromptAndroidStringActionPromptUserFirstNameUserLastNameUserLogin);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                this.loading.getRoot().setVisibility(isLoadingViewGONEViewVISIBLE);
        }
        // The text is set even when the version is null, but in that case the view is GONE.
        if ((dirtyFlags & 0x12L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewVersion, tvNewVersionAndroidStringNewVersionAvailableNewVersion);
                this.tvNewVersion.setVisibility(internalNewVersion);
        }
        // Brings the included loading layout up to date in the same pass, after this layout's own
        // views have been set.
        executeBindingsOn(loading);
    }
}
