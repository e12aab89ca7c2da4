/*
 * Concrete binding for the change-password dialog: it maps the inflated views into the base-class
 * fields, keeps the three password boxes and the form in step in both directions, and shows or
 * hides the included loading overlay. Each setter and each observed error field sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose bits are set. Text flows from form to view when the form
 * object is replaced, and from view to form through three InverseBindingListener fields that the
 * first full pass attaches as text watchers.
 */
package com.jalvano.easymobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.R;

public class DialogFragmentChangePasswordBindingImpl extends DialogFragmentChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots in all; the loading layout is included under the root (index 0)
        // and lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"loading"},
            new int[] {4},
            new int[] {R.layout.loading});
        // Views that carry an id but no binding expression are located by id into slots 5 to 13;
        // slots 1 to 3 hold the three EditTexts and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.bt_close, 6);
        sViewsWithIds.put(R.id.old_password_container, 7);
        sViewsWithIds.put(R.id.cb_show_old_password, 8);
        sViewsWithIds.put(R.id.password_container, 9);
        sViewsWithIds.put(R.id.cb_show_password, 10);
        sViewsWithIds.put(R.id.confirm_password_container, 11);
        sViewsWithIds.put(R.id.cb_show_confirm_password, 12);
        sViewsWithIds.put(R.id.bt_validate, 13);
    }
    /**
     * Root RelativeLayout taken from slot 0; it has no bindings of its own.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.confirmPassword
            //         is form.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            com.jalvano.easymobile.models.viewdata.ChangePasswordForm form = mForm;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                form.setConfirmPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Text typed into etOldPassword is stored through form.setPassword, so the form's password
     * property backs the old-password box.
     */
    private androidx.databinding.InverseBindingListener etOldPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.password
            //         is form.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOldPassword);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            com.jalvano.easymobile.models.viewdata.ChangePasswordForm form = mForm;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                form.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Text typed into etPassword is stored through form.setNewPassword, so newPassword backs this
     * box.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.newPassword
            //         is form.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            com.jalvano.easymobile.models.viewdata.ChangePasswordForm form = mForm;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                form.setNewPassword(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 14-entry array using the include table and the
     * id table above.
     */
    public DialogFragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogFragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed-field slots, matching onFieldChange cases 0 to 3; the array indices are
        // cast to the view types the base constructor expects.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.jalvano.easymobile.databinding.LoadingBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the tags that were used to find these views while mapping, now that they are held
        // directly.
        this.etConfirmPassword.setTag(null);
        this.etOldPassword.setTag(null);
        this.etPassword.setTag(null);
        // Links the loading binding as a child of this one.
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later bind calls on the same view find it.
        setRootTag(root);
        // Marks the full-invalidation bit so the first executeBindings pass sets every view and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 rather than OR-ing it in; every mask tested in executeBindings
                // (0x5e, 0x52, 0x50, 0x54, 0x58, 0x60, 0x40) includes 0x40, so this one bit drives
                // a complete pass.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the included binding too, so its views are refreshed in the same cycle.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit or when the included loading binding still
        // has work.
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
        // These ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false to say the variable is not part of this layout.
        if (14 == variableId) {
            setForm((com.jalvano.easymobile.models.viewdata.ChangePasswordForm) variable);
        }
        else if (25 == variableId) {
            // The value for id 25 must be a non-null Boolean, since the cast unboxes it.
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the form, sets bit 0x10 and schedules a rebind; nothing compares the new form with
     * the old one, so setting the same form again still rebinds text and errors.
     */
    public void setForm(@Nullable com.jalvano.easymobile.models.viewdata.ChangePasswordForm Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20, which only the visibility branch (mask 0x60) reacts to.
     */
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included binding follows the same lifecycle.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observed-field slot: 0 is the loading binding and 1 to 3 are the three
        // error fields registered in executeBindings. Returns true only when a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.jalvano.easymobile.databinding.LoadingBinding) object, fieldId);
            case 1 :
                return onChangeFormNewPasswordError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeFormPasswordError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeFormConfirmPasswordError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, sets bit 0x1; other field ids are ignored and
     * return false.
     */
    private boolean onChangeLoading(com.jalvano.easymobile.databinding.LoadingBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, picked up by mask 0x52, which rereads newPasswordError and refreshes the error
     * on etPassword.
     */
    private boolean onChangeFormNewPasswordError(androidx.databinding.ObservableField<java.lang.Integer> FormNewPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, picked up by mask 0x54, which refreshes the error on etOldPassword.
     */
    private boolean onChangeFormPasswordError(androidx.databinding.ObservableField<java.lang.Integer> FormPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, picked up by mask 0x58, which refreshes the error on etConfirmPassword.
     */
    private boolean onChangeFormConfirmPasswordError(androidx.databinding.ObservableField<java.lang.Integer> FormConfirmPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvano.easymobile.models.viewdata.ChangePasswordForm form = mForm;
        boolean isLoading = mIsLoading;
        // Defaults stay null or 0 when the form or a field is missing, so an absent form yields
        // empty text and error value 0.
        java.lang.Integer formNewPasswordErrorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> formNewPasswordError = null;
        java.lang.String formPassword = null;
        java.lang.String formConfirmPassword = null;
        java.lang.Integer formPasswordErrorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> formPasswordError = null;
        java.lang.String formNewPassword = null;
        java.lang.Integer formConfirmPasswordErrorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> formConfirmPasswordError = null;
        int androidxDatabindingViewDataBindingSafeUnboxFormConfirmPasswordErrorGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFormPasswordErrorGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFormNewPasswordErrorGet = 0;
        int isLoadingViewVISIBLEViewGONE = 0;

        // 0x5e covers the form, the three error fields and full invalidation, which are the cases
        // that need reads from the form.
        if ((dirtyFlags & 0x5eL) != 0) {



                // Example: form.newPasswordError.set(v) reaches onChangeFormNewPasswordError, sets
                // 0x2, and 0x2 & 0x52 is non-zero, so only this field is reread.
                if ((dirtyFlags & 0x52L) != 0) {
                        if (form != null) {
                            // read form.newPasswordError
                            formNewPasswordError = form.newPasswordError;
                        }
                        // Points observed slot 1 at the current field object, moving the listener
                        // off the previous form's field when the form changes; a null field leaves
                        // the slot unobserved.
                        updateRegistration(1, formNewPasswordError);


                        // If the field or its value is null, safeUnbox below turns the null
                        // Integer into 0.
                        if (formNewPasswordError != null) {
                            // read form.newPasswordError.get()
                            formNewPasswordErrorGet = formNewPasswordError.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(form.newPasswordError.get())
                    androidxDatabindingViewDataBindingSafeUnboxFormNewPasswordErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(formNewPasswordErrorGet);
                }
                // Only a new form or full invalidation rereads the strings; the form itself is not
                // an observed slot, so changing its string properties elsewhere does not reach the
                // views until setForm or invalidateAll.
                if ((dirtyFlags & 0x50L) != 0) {


                        if (form != null) {
                            // read form.getPassword()
                            formPassword = form.getPassword();
                            // read form.getConfirmPassword()
                            formConfirmPassword = form.getConfirmPassword();
                            // read form.getNewPassword()
                            formNewPassword = form.getNewPassword();
                        }
                }
                // Same pattern for passwordError in observed slot 2, feeding etOldPassword's
                // error.
                if ((dirtyFlags & 0x54L) != 0) {


                        if (form != null) {
                            // read form.passwordError
                            formPasswordError = form.passwordError;
                        }
                        updateRegistration(2, formPasswordError);


                        if (formPasswordError != null) {
                            // read form.passwordError.get()
                            formPasswordErrorGet = formPasswordError.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(form.passwordError.get())
                    androidxDatabindingViewDataBindingSafeUnboxFormPasswordErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(formPasswordErrorGet);
                }
                // Same pattern for confirmPasswordError in observed slot 3, feeding
                // etConfirmPassword's error.
                if ((dirtyFlags & 0x58L) != 0) {


                        if (form != null) {
                            // read form.confirmPasswordError
                            formConfirmPasswordError = form.confirmPasswordError;
                        }
                        updateRegistration(3, formConfirmPasswordError);


                        if (formConfirmPasswordError != null) {
                            // read form.confirmPasswordError.get()
                            formConfirmPasswordErrorGet = formConfirmPasswordError.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(form.confirmPasswordError.get())
                    androidxDatabindingViewDataBindingSafeUnboxFormConfirmPasswordErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(formConfirmPasswordErrorGet);
                }
        }
        // Runs when isLoading changed or on full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

                if ((dirtyFlags & 0x60L) != 0) {
                        // Records in the local copy which visibility value was chosen: 0x100 for
                        // loading, 0x80 otherwise.
                        dirtyFlags |= isLoading ? 0x100L : 0x80L;
                }
            // the loading overlay is shown only while loading
            isLoadingViewVISIBLEViewGONE = isLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Writes all three texts together; the box-to-property pairing mirrors the inverse
        // listeners, so each box reads and writes the same form property.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, formConfirmPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPassword, formPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, formNewPassword);
        }
        // Passes the unboxed error value, 0 when the form or field is absent, to
        // BindingUtils.setError.
        if ((dirtyFlags & 0x58L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etConfirmPassword, androidxDatabindingViewDataBindingSafeUnboxFormConfirmPasswordErrorGet);
        }
        // Watchers are attached only on a full pass, that is after construction or invalidateAll;
        // from then on each keystroke goes through the matching listener into the form.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOldPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etOldPassword, androidxDatabindingViewDataBindingSafeUnboxFormPasswordErrorGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etPassword, androidxDatabindingViewDataBindingSafeUnboxFormNewPasswordErrorGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Hides or shows the root of the included loading layout rather than a view of this
            // layout.
            this.loading.getRoot().setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work in the same pass.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): form.newPasswordError
        flag 2 (0x4L): form.passwordError
        flag 3 (0x8L): form.confirmPasswordError
        flag 4 (0x10L): form
        flag 5 (0x20L): isLoading
        flag 6 (0x40L): null
        flag 7 (0x80L): view.GONE
        flag 8 (0x100L): view.VISIBLE
    flag mapping end*/
}
