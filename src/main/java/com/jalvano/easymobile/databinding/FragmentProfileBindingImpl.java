/*
 * Shows a delivery driver's name, phone and birth date in the profile layout. The only variable is
 * the user; there are no includes and no observed fields, so changes arrive only through setUser,
 * which sets bit 0x1 and requests a rebind. executeBindings then reads the user's fields and
 * writes the three text views, passing the date to BindingUtils with the pattern dd/MM/yyyy.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Ids map to slots 4 to 7, and slots 1 to 3 are the text views whose tags are cleared
        // below, out of 8 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info, 4);
        sViewsWithIds.put(R.id.iv_picture, 5);
        sViewsWithIds.put(R.id.container_middle_info, 6);
        sViewsWithIds.put(R.id.bt_edit, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 user and 0x2 full invalidation; all bits stay set until the constructor's
     * invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBirthdate.setTag(null);
        this.tvName.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the next pass fills all three text views.
                mDirtyFlags = 0x2L;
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
        // Only id 52 is accepted; any other id returns false.
        if (52 == variableId) {
            setUser((com.jalvano.easymobile.models.entities.DeliveryDriver) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the user, sets bit 0x1, notifies listeners of id 52 and schedules a rebind.
     */
    public void setUser(@Nullable com.jalvano.easymobile.models.entities.DeliveryDriver User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setUser call during this pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvano.easymobile.models.entities.DeliveryDriver user = mUser;
        java.lang.String tvNameJavaLangStringUserGetFirstName = null;
        java.util.Date userGetBirthdayDate = null;
        java.lang.String userGetLastName = null;
        java.lang.String tvNameJavaLangStringUserGetFirstNameUserGetLastName = null;
        java.lang.String userGetPhone = null;

        // Runs when the user changed or everything was invalidated. The name joins first name, a
        // space and last name, so "X" and "Y" give "X Y"; with a null user the phone and birth
        // date stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read user != null ? user.firstName : null
                tvNameJavaLangStringUserGetFirstName = ((user != null) ? (user.getFirstName()) : (null));
                // read user != null ? user.lastName : null
                userGetLastName = ((user != null) ? (user.getLastName()) : (null));

                if (user != null) {
                    // read user.getPhone()
                    userGetPhone = user.getPhone();
                }

                // read tvNameJavaLangStringUserGetFirstName + " "
                tvNameJavaLangStringUserGetFirstNameUserGetLastName = (tvNameJavaLangStringUserGetFirstName) + (" ");

                // read (tvNameJavaLangStringUserGetFirstName + " ") + (userGetLastName)
                tvNameJavaLangStringUserGetFirstNameUserGetLastName = (tvNameJavaLangStringUserGetFirstNameUserGetLastName) + (userGetLastName);

                if (user != null) {
                    // read user.getBirthdayDate()
                    userGetBirthdayDate = user.getBirthdayDate();
                }
        }
        // Uses the same mask as the compute step, so the views are written only when the user
        // changed or on full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

                // The pattern is day, month and four-digit year separated by slashes; how a null
                // date is shown is left to setDate.
                com.jalvano.easymobile.utils.BindingUtils.setDate(this.tvBirthdate, userGetBirthdayDate, "dd/MM/yyyy");
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameJavaLangStringUserGetFirstNameUserGetLastName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, userGetPhone);
        }
    }
}
