/*
 * Binds an edit-profile screen to a CreateOrEditUserForm and an isLoading flag, and holds header
 * and loading layouts as child bindings. Text flows both ways: executeBindings copies the form's
 * birthday date and the driver's first name, last name, email and phone into five EditTexts, and
 * five InverseBindingListeners write edits back through null-checked setters. The form's five
 * ObservableField<Integer> error values are registered in local slots 1 and 3 to 6. When one of
 * them changes, onFieldChange sets only that field's dirty bit, so only its error is redrawn. All
 * changes meet in mDirtyFlags under the instance lock, and executeBindings consumes the flags and
 * then runs the child bindings.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root LinearLayout) includes the header layout, whose binding lands in slot
        // 7; slot 1 (the ConstraintLayout) includes the loading layout, whose binding lands in
        // slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {7},
            new int[] {com.jalvano.easymobile.R.layout.header});
        sIncludes.setIncludes(1, 
            new String[] {"loading"},
            new int[] {8},
            new int[] {com.jalvano.easymobile.R.layout.loading});
        // Slots 9 to 16 hold views found only by id; they are handed to the parent and never
        // updated in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvano.easymobile.R.id.iv_picture, 9);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.form_container, 10);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.firstnameLabel, 11);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.lastnameLabel, 12);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.emailLabel, 13);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.cellphoneLabel, 14);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.birthdateLabel, 15);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.bt_save, 16);
    }
    // bits 0-6: loading, birthdayError, header, phoneError, firstNameError, emailError, lastNameError;
    // bit 7: form, bit 8: isLoading, bit 9: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etBirthdateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.birthdayDate
            //         is form.setBirthdayDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBirthdate);
            // localize variables for thread safety
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form != null
            boolean formJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {




                form.setBirthdayDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the phone text to form.getDriver(); both the form and the driver are null-checked,
     * and if either is missing the edit is discarded without error.
     */
    private androidx.databinding.InverseBindingListener etCellphoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.driver.phone
            //         is form.driver.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCellphone);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.driver
            com.jalvano.easymobile.models.entities.DeliveryDriver formDriver = null;
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form.driver != null
            boolean formDriverJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {




                formDriver = form.getDriver();

                formDriverJavaLangObjectNull = (formDriver) != (null);
                if (formDriverJavaLangObjectNull) {




                    formDriver.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the phone listener, but for etEmail into the driver's email.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.driver.email
            //         is form.driver.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.driver
            com.jalvano.easymobile.models.entities.DeliveryDriver formDriver = null;
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form.driver != null
            boolean formDriverJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {




                formDriver = form.getDriver();

                formDriverJavaLangObjectNull = (formDriver) != (null);
                if (formDriverJavaLangObjectNull) {




                    formDriver.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for etFirstname into the driver's first name.
     */
    private androidx.databinding.InverseBindingListener etFirstnameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.driver.firstName
            //         is form.driver.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstname);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.driver
            com.jalvano.easymobile.models.entities.DeliveryDriver formDriver = null;
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form.driver != null
            boolean formDriverJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {




                formDriver = form.getDriver();

                formDriverJavaLangObjectNull = (formDriver) != (null);
                if (formDriverJavaLangObjectNull) {




                    formDriver.setFirstName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for etLastname into the driver's last name.
     */
    private androidx.databinding.InverseBindingListener etLastnameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.driver.lastName
            //         is form.driver.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastname);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.driver
            com.jalvano.easymobile.models.entities.DeliveryDriver formDriver = null;
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form.driver != null
            boolean formDriverJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {




                formDriver = form.getDriver();

                formDriverJavaLangObjectNull = (formDriver) != (null);
                if (formDriverJavaLangObjectNull) {




                    formDriver.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills 17 slots (0 to 16): two containers, five EditTexts, two child bindings and
     * eight id-only views.
     */
    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves local observable slots 0 to 6, the same ids that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jalvano.easymobile.databinding.HeaderBinding) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.jalvano.easymobile.databinding.LoadingBinding) bindings[8]
            );
        this.etBirthdate.setTag(null);
        this.etCellphone.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstname.setTag(null);
        this.etLastname.setTag(null);
        // Registers the header and loading bindings as children of this binding; onFieldChange
        // receives them as local fields 2 and 0.
        setContainedBinding(this.header);
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 is part of every mask tested in executeBindings, so the next pass
                // refreshes texts, errors and loading visibility and installs the text watchers.
                mDirtyFlags = 0x200L;
        }
        // Invalidates the children too, so they also rebind fully instead of waiting for their own
        // changes.
        header.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has unconsumed bits or either child has its own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 14 goes to setForm and id 25 to setIsLoading; other ids return false. A null Boolean
        // for isLoading throws NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (14 == variableId) {
            setForm((com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm) variable);
        }
        else if (25 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForm(@Nullable com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm Form) {
        // Sets bit 7, which is in every form-related mask (0x280, 0x282, 0x288, 0x290, 0x2a0,
        // 0x2c0). A new or null form therefore refreshes all five texts and all five errors and
        // re-registers the error fields.
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        // Sets bit 8, which only the 0x300 mask for loading visibility tests.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to both children so they observe under the owner this
        // binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or to a child; each case casts the
        // object to that slot's type. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.jalvano.easymobile.databinding.LoadingBinding) object, fieldId);
            case 1 :
                return onChangeFormBirthdayError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeHeader((com.jalvano.easymobile.databinding.HeaderBinding) object, fieldId);
            case 3 :
                return onChangeFormPhoneError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeFormFirstNameError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeFormEmailError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeFormLastNameError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and returns true; any other property id leaves the
     * flags untouched and returns false. Bits 0 and 2 are in no mask of executeBindings, so they
     * only make work pending; the child's own update runs in executeBindingsOn.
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
     * Bit 1 is read by mask 0x282, so only etBirthdate's error is redrawn.
     */
    private boolean onChangeFormBirthdayError(androidx.databinding.ObservableField<java.lang.Integer> FormBirthdayError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.jalvano.easymobile.databinding.HeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 feeds mask 0x288 and only the phone error.
     */
    private boolean onChangeFormPhoneError(androidx.databinding.ObservableField<java.lang.Integer> FormPhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 feeds mask 0x290 and only the first-name error.
     */
    private boolean onChangeFormFirstNameError(androidx.databinding.ObservableField<java.lang.Integer> FormFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 feeds mask 0x2a0 and only the email error.
     */
    private boolean onChangeFormEmailError(androidx.databinding.ObservableField<java.lang.Integer> FormEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 feeds mask 0x2c0 and only the last-name error.
     */
    private boolean onChangeFormLastNameError(androidx.databinding.ObservableField<java.lang.Integer> FormLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; changes that arrive during the pass keep
        // their bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer formBirthdayErrorGet = null;
        // Reads the variables once so the whole pass uses the same form and flag even if a setter
        // runs meanwhile.
        com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
        java.lang.Integer formPhoneErrorGet = null;
        java.lang.String formBirthdayDate = null;
        java.lang.Integer formFirstNameErrorGet = null;
        boolean isLoading = mIsLoading;
        int isLoadingVISIBLEGONE = 0;
        java.lang.String formDriverEmail = null;
        java.lang.Integer formEmailErrorGet = null;
        java.lang.String formDriverLastName = null;
        com.jalvano.easymobile.models.entities.DeliveryDriver formDriver = null;
        java.lang.String formDriverFirstName = null;
        java.lang.Integer formLastNameErrorGet = null;
        java.lang.String formDriverPhone = null;

        // 0x2fa covers bits 1, 3 to 7 and 9, so the form is not read at all when only isLoading or
        // a child changed.
        if ((dirtyFlags & 0x2faL) != 0) {


            // Fetches the error field from the current form, or null if there is no form.
            // updateRegistration(1, ...) moves the listener to that field, or drops it when the
            // field is null, so edits to a replaced form's field no longer reach this binding. A
            // null field or a null value stays null here and later becomes 0 via safeUnbox.
            if ((dirtyFlags & 0x282L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> formBirthdayError = null;

                    if (form != null) {
                        // read form.birthdayError
                        formBirthdayError = form.birthdayError;
                    }
                updateRegistration(1, formBirthdayError);

                    if (formBirthdayError != null) {
                        // read form.birthdayError.get()
                        formBirthdayErrorGet = formBirthdayError.get();
                    }
            }
            // Same pattern for the phone error in slot 3.
            if ((dirtyFlags & 0x288L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> formPhoneError = null;

                    if (form != null) {
                        // read form.phoneError
                        formPhoneError = form.phoneError;
                    }
                updateRegistration(3, formPhoneError);

                    if (formPhoneError != null) {
                        // read form.phoneError.get()
                        formPhoneErrorGet = formPhoneError.get();
                    }
            }
            // Texts are re-read only when the form is replaced or on a full rebind; the write-back
            // listeners set no bit, so typing does not push text back into the field it came from.
            // A null driver leaves all four driver texts null.
            if ((dirtyFlags & 0x280L) != 0) {

                    if (form != null) {
                        // read form.birthdayDate
                        formBirthdayDate = form.getBirthdayDate();
                        // read form.driver
                        formDriver = form.getDriver();
                    }


                    if (formDriver != null) {
                        // read form.driver.email
                        formDriverEmail = formDriver.getEmail();
                        // read form.driver.lastName
                        formDriverLastName = formDriver.getLastName();
                        // read form.driver.phone
                        formDriverPhone = formDriver.getPhone();
                        // read form.driver.firstName
                        formDriverFirstName = formDriver.getFirstName();
                    }
            }
            // Same pattern for the first-name error in slot 4.
            if ((dirtyFlags & 0x290L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> formFirstNameError = null;

                    if (form != null) {
                        // read form.firstNameError
                        formFirstNameError = form.firstNameError;
                    }
                updateRegistration(4, formFirstNameError);

                    if (formFirstNameError != null) {
                        // read form.firstNameError.get()
                        formFirstNameErrorGet = formFirstNameError.get();
                    }
            }
            // Same pattern for the email error in slot 5.
            if ((dirtyFlags & 0x2a0L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> formEmailError = null;

                    if (form != null) {
                        // read form.emailError
                        formEmailError = form.emailError;
                    }
                updateRegistration(5, formEmailError);

                    if (formEmailError != null) {
                        // read form.emailError.get()
                        formEmailErrorGet = formEmailError.get();
                    }
            }
            // Same pattern for the last-name error in slot 6.
            if ((dirtyFlags & 0x2c0L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> formLastNameError = null;

                    if (form != null) {
                        // read form.lastNameError
                        formLastNameError = form.lastNameError;
                    }
                updateRegistration(6, formLastNameError);

                    if (formLastNameError != null) {
                        // read form.lastNameError.get()
                        formLastNameErrorGet = formLastNameError.get();
                    }
            }
        }
        // Bit 8 or bit 9: isLoading true gives View.VISIBLE, and false gives View.GONE.
        if ((dirtyFlags & 0x300L) != 0) {

                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingVISIBLEGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Input type 0 is InputType.TYPE_NULL, so etBirthdate gets no soft-keyboard text
            // input; this is applied only on a full rebind.
            if(getBuildSdkInt() >= 3) {
                this.etBirthdate.setInputType(0);
            }

            // The watchers are installed only when bit 9 is set, so they are attached again after
            // each invalidateAll, not on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBirthdate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBirthdateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCellphone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCellphoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLastnameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Pushes the form values into the fields; a missing form or driver writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBirthdate, formBirthdayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCellphone, formDriverPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, formDriverEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstname, formDriverFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastname, formDriverLastName);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // Each error view has its own bit test, so a change to one ObservableField redraws one
            // field. safeUnbox turns a null error into 0; for example, no form gives
            // setError(etBirthdate, 0).
            com.jalvano.easymobile.utils.BindingUtils.setError(this.etBirthdate, androidx.databinding.ViewDataBinding.safeUnbox(formBirthdayErrorGet));
        }
        if ((dirtyFlags & 0x288L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etCellphone, androidx.databinding.ViewDataBinding.safeUnbox(formPhoneErrorGet));
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etEmail, androidx.databinding.ViewDataBinding.safeUnbox(formEmailErrorGet));
        }
        if ((dirtyFlags & 0x290L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etFirstname, androidx.databinding.ViewDataBinding.safeUnbox(formFirstNameErrorGet));
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etLastname, androidx.databinding.ViewDataBinding.safeUnbox(formLastNameErrorGet));
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Shows or hides the whole included loading layout through its root view.
            this.loading.getRoot().setVisibility(isLoadingVISIBLEGONE);
        }
        // Runs the children's pending bindings after this binding's own updates, within the same
        // pass.
        executeBindingsOn(header);
        executeBindingsOn(loading);
    }
}
