/*
 * Keeps the create-account screen's views and a CreateOrEditUserForm in step, in both directions,
 * and shows or hides a loading layout from an isLoading flag. Setters and observable-field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads just the values whose bits are set, and pushes text,
 * error state and visibility into the views. Eight InverseBindingListeners run as text watchers,
 * attached on the first full pass, and copy what the user types back into the form or its driver.
 * The included loading and welcome bindings are invalidated, executed and given the lifecycle
 * owner together with this one.
 */
package com.jalvano.easymobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Binding for the create-account layout. One instance owns one inflated view tree, and every view
 * reference it uses is filled in once by the private constructor from the mapped bindings array.
 */
public class ActivityCreateAccountBindingImpl extends ActivityCreateAccountBinding {

    /**
     * Describes the included layouts: the view at slot 1 hosts merge_welcome, whose binding goes
     * in slot 12, and the view at slot 2 hosts loading, whose binding goes in slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the slots of views that carry an id but no binding expression, which are
     * slots 13 through 27, so mapBindings can find them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 28 is the total number of slots, 0 through 27. It must equal the count passed to
        // mapBindings in the public constructor and cover the highest slot cast in the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"merge_welcome"},
            new int[] {12},
            new int[] {com.jalvano.easymobile.R.layout.merge_welcome});
        sIncludes.setIncludes(2, 
            new String[] {"loading"},
            new int[] {11},
            new int[] {com.jalvano.easymobile.R.layout.loading});
        // Every slot put here is above the highest tagged slot, 12, so the id-located views and
        // the tagged views never share a slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvano.easymobile.R.id.logo, 13);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.tv_title, 14);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.form_container, 15);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.usernameLabel, 16);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.firstnameLabel, 17);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.lastnameLabel, 18);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.emailLabel, 19);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.cellphoneLabel, 20);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.birthdateLabel, 21);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.password_container, 22);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.cb_show_password, 23);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.confirm_password_container, 24);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.cb_show_confirm_password, 25);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.bt_save, 26);
        sViewsWithIds.put(com.jalvano.easymobile.R.id.bt_cancel, 27);
    }
    // listeners
    private InverseBindingListener etBirthdateandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change on etBirthdate and stores the current text as the form's
        // birthday date. While no form is set, the typed text is not stored anywhere.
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



            // Only the local copy is tested and used, so a setForm call that lands between the
            // check and the write cannot turn the write into a call on null.
            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {




                // The text string is read before the form is checked, so the value written is
                // exactly what the field held when the watcher fired.
                form.setBirthdayDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs after each text change on etCellphone and stores the text as the phone of the form's
     * driver.
     */
    private InverseBindingListener etCellphoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.driver.phone
            //         is form.getDriver().setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCellphone);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.getDriver()
            com.jalvano.easymobile.models.entities.DeliveryDriver formDriver = null;
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form.getDriver() != null
            boolean deliveryDriverJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                // There are two levels of null checks: with no form, or with a form whose driver
                // is null, the typed text is dropped.
                formDriver = form.getDriver();

                deliveryDriverJavaLangObjectNull = (formDriver) != (null);
                if (deliveryDriverJavaLangObjectNull) {




                    // The text goes into the driver object returned at this moment. If the form
                    // later swaps in a different driver, that driver's phone is only shown after a
                    // rebind caused by setForm.
                    formDriver.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs after each text change on etConfirmPassword. The confirmation text is stored on the
     * form itself, not on its driver, so it needs only the form null check.
     */
    private InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.confirmPassword
            //         is form.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form != null
            boolean formJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {




                form.setConfirmPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs after each text change on etEmail and stores the text as the driver's email, skipping
     * the write when the form or its driver is null.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.driver.email
            //         is form.getDriver().setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.getDriver()
            com.jalvano.easymobile.models.entities.DeliveryDriver formDriver = null;
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form.getDriver() != null
            boolean deliveryDriverJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formDriver = form.getDriver();

                deliveryDriverJavaLangObjectNull = (formDriver) != (null);
                if (deliveryDriverJavaLangObjectNull) {




                    formDriver.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs after each text change on etFirstname and stores the text as the driver's first name,
     * with the same two null checks as the other driver fields.
     */
    private InverseBindingListener etFirstnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.driver.firstName
            //         is form.getDriver().setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstname);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.getDriver()
            com.jalvano.easymobile.models.entities.DeliveryDriver formDriver = null;
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form.getDriver() != null
            boolean deliveryDriverJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formDriver = form.getDriver();

                deliveryDriverJavaLangObjectNull = (formDriver) != (null);
                if (deliveryDriverJavaLangObjectNull) {




                    formDriver.setFirstName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs after each text change on etLastname and stores the text as the driver's last name. It
     * does nothing without both a form and a driver.
     */
    private InverseBindingListener etLastnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.driver.lastName
            //         is form.getDriver().setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastname);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.getDriver()
            com.jalvano.easymobile.models.entities.DeliveryDriver formDriver = null;
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form.getDriver() != null
            boolean deliveryDriverJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formDriver = form.getDriver();

                deliveryDriverJavaLangObjectNull = (formDriver) != (null);
                if (deliveryDriverJavaLangObjectNull) {




                    formDriver.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs after each text change on etPassword. Unlike the confirmation field, the text goes into
     * the driver's password, so a null driver drops it.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.driver.password
            //         is form.getDriver().setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.getDriver()
            com.jalvano.easymobile.models.entities.DeliveryDriver formDriver = null;
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form.getDriver() != null
            boolean deliveryDriverJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formDriver = form.getDriver();

                deliveryDriverJavaLangObjectNull = (formDriver) != (null);
                if (deliveryDriverJavaLangObjectNull) {




                    formDriver.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs after each text change on etUsername and stores the text as the driver's login,
     * skipping the write when the form or its driver is null.
     */
    private InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.driver.login
            //         is form.getDriver().setLogin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.getDriver()
            com.jalvano.easymobile.models.entities.DeliveryDriver formDriver = null;
            // form
            com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
            // form.getDriver() != null
            boolean deliveryDriverJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formDriver = form.getDriver();

                deliveryDriverJavaLangObjectNull = (formDriver) != (null);
                if (deliveryDriverJavaLangObjectNull) {




                    formDriver.setLogin(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 28-slot array, placing
     * tagged views by their tag number and other views through sIncludes and sViewsWithIds, then
     * hands the array to the private constructor.
     */
    public ActivityCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped slots and passes them, cast to their view types, to the superclass
     * constructor in the order its parameters expect. A mismatch between slot and parameter fails
     * with a ClassCastException at construction.
     */
    private ActivityCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local field ids this binding tracks. It matches the ids 0
        // through 9 handled in onFieldChange and the low ten bits of the flag mapping.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ViewSwitcher) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (com.jalvano.easymobile.databinding.LoadingBinding) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ViewSwitcher) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (com.jalvano.easymobile.databinding.MergeWelcomeBinding) bindings[12]
            );
        // Clears the tags that mapBindings used to locate the views, so that only the root keeps a
        // binding tag, which setRootTag sets below.
        this.container.setTag(null);
        this.etBirthdate.setTag(null);
        this.etCellphone.setTag(null);
        this.etConfirmPassword.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstname.setTag(null);
        this.etLastname.setTag(null);
        this.etPassword.setTag(null);
        this.etUsername.setTag(null);
        this.formSwitcher.setTag(null);
        // Registers the included loading binding as a child of this one, so that it is treated as
        // part of this binding and not as a separate root.
        setContainedBinding(this.loading);
        this.switcher.setTag(null);
        setContainedBinding(this.welcome);
        // Tags the root so the binding can be found again from its view.
        setRootTag(root);
        // The first full pass is scheduled here, and only then are the text watchers attached and
        // the initial values pushed into the views.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and of both included bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 12 (0x1000) is part of every mask tested in
                // executeBindings, for example 0x1400, 0x1402 and 0x1800, so this one bit reruns
                // every block and any other pending bits are already covered.
                mDirtyFlags = 0x1000L;
        }
        loading.invalidateAll();
        welcome.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while any dirty bit of this binding is set or either included binding still has
     * work. The lock is held only while reading its own flags, not while asking the children.
     */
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
        if (welcome.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Generic setter keyed by variable id. 14 selects the form and 25 selects isLoading, the same
     * ids these setters pass to notifyPropertyChanged. Any other id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Replacing the form sets flag 10 (0x400). Every text and error mask in executeBindings
     * contains 0x400: for example 0x1402 is 0x1000, 0x400 and 0x2 together. So a new form re-reads
     * all the texts, re-reads all eight error fields and moves the error observers onto the new
     * form's fields.
     */
    @Override
    public void setForm(@Nullable com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of property id 14 before the rebind is requested, so they see the new
        // form even though the views are updated later.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Sets flag 11 (0x800), which only the 0x1800 mask tests, so a loading toggle re-runs just the
     * visibility update and leaves texts and errors untouched.
     */
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * The included bindings get the same lifecycle owner as this one, so all three are tied to the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
        welcome.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change callback by the local field id used at registration: 1 to 4 and 6 to 9
     * are the form's error observables registered in executeBindings, and 0 and 5 are the loading
     * and welcome bindings. Returning true tells the caller the change needs a rebind, and an
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.jalvano.easymobile.databinding.LoadingBinding) object, fieldId);
            case 1 :
                return onChangeFormBirthdayError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeFormLoginError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeFormPhoneError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeFormPasswordError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeWelcome((com.jalvano.easymobile.databinding.MergeWelcomeBinding) object, fieldId);
            case 6 :
                return onChangeFormConfirmPasswordError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeFormFirstNameError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeFormEmailError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeFormLastNameError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, meaning the whole object changed, sets the bit. A change reported under any
     * other property id returns false and causes no rebind.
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
     * ObservableField.set reports its change under field id 0, so setting form.birthdayError sets
     * bit 0x2 and the next pass runs only the 0x1402 blocks, which re-read the value and call
     * setError on etBirthdate.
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
    /**
     * A change to form.loginError sets bit 0x4. This selects the 0x1404 blocks, which update the
     * error on etUsername, the field whose text is the driver's login.
     */
    private boolean onChangeFormLoginError(androidx.databinding.ObservableField<java.lang.Integer> FormLoginError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to form.phoneError sets bit 0x8, which leads to a new error value on etCellphone in
     * the next pass.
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
     * A change to form.passwordError sets bit 0x10. Only the 0x1410 blocks, for etPassword, react
     * to it.
     */
    private boolean onChangeFormPasswordError(androidx.databinding.ObservableField<java.lang.Integer> FormPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 records a whole-object change reported by the included welcome binding.
     */
    private boolean onChangeWelcome(com.jalvano.easymobile.databinding.MergeWelcomeBinding Welcome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to form.confirmPasswordError sets bit 0x40, which leads to an update of the error
     * on etConfirmPassword.
     */
    private boolean onChangeFormConfirmPasswordError(androidx.databinding.ObservableField<java.lang.Integer> FormConfirmPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to form.firstNameError sets bit 0x80, which selects the 0x1480 blocks for
     * etFirstname.
     */
    private boolean onChangeFormFirstNameError(androidx.databinding.ObservableField<java.lang.Integer> FormFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to form.emailError sets bit 0x100, which selects the 0x1500 blocks for etEmail.
     */
    private boolean onChangeFormEmailError(androidx.databinding.ObservableField<java.lang.Integer> FormEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to form.lastNameError sets bit 0x200, which selects the 0x1600 blocks for
     * etLastname.
     */
    private boolean onChangeFormLastNameError(androidx.databinding.ObservableField<java.lang.Integer> FormLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in two phases. First it reads every value the dirty bits call
     * for into locals, then it writes those values to the views, and last it runs the included
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // pass sets a fresh bit for the next pass instead of being wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The form and flag are read once, so the whole pass works from a single snapshot even if
        // a setter runs meanwhile.
        com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm form = mForm;
        boolean androidBooleanIsLoading = mIsLoading;
        java.lang.String deliveryDriverLogin = null;
        java.lang.String deliveryDriverFirstName = null;
        int formBirthdayErrorValue = 0;
        java.lang.String deliveryDriverEmail = null;
        androidx.databinding.ObservableField<java.lang.Integer> formBirthdayError = null;
        java.lang.String formBirthdayDate = null;
        java.lang.String deliveryDriverLastName = null;
        androidx.databinding.ObservableField<java.lang.Integer> formLoginError = null;
        com.jalvano.easymobile.models.entities.DeliveryDriver deliveryDriver = null;
        java.lang.String deliveryDriverPhone = null;
        int formLoginErrorValue = 0;
        int formPhoneErrorValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> formPhoneError = null;
        int formPasswordErrorValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> formPasswordError = null;
        int formConfirmPasswordErrorValue = 0;
        int androidViewViewGONEFormIsLoading = 0;
        int formFirstNameErrorValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> formConfirmPasswordError = null;
        androidx.databinding.ObservableField<java.lang.Integer> formFirstNameError = null;
        androidx.databinding.ObservableField<java.lang.Integer> formEmailError = null;
        int formEmailErrorValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> formLastNameError = null;
        int formLastNameErrorValue = 0;
        java.lang.String deliveryDriverPassword = null;
        java.lang.String formConfirmPassword = null;

        // Mask 0x1400 means a new form or a full pass. With a null form, all text locals stay null
        // and null is what gets passed to setText below.
        if ((dirtyFlags & 0x1400L) != 0) {



                if (form != null) {
                    // read form.birthdayDate
                    formBirthdayDate = form.getBirthdayDate();
                }


                // When the driver is null, all six driver-backed texts stay null, while the
                // birthday date and confirm password still come from the form.
                if (form != null) {
                    // read form.getDriver()
                    deliveryDriver = form.getDriver();
                    // read form.confirmPassword
                    formConfirmPassword = form.getConfirmPassword();
                }


                if (deliveryDriver != null) {
                    // read deliveryDriver.email
                    deliveryDriverEmail = deliveryDriver.getEmail();
                    // read deliveryDriver.lastName
                    deliveryDriverLastName = deliveryDriver.getLastName();
                    // read deliveryDriver.phone
                    deliveryDriverPhone = deliveryDriver.getPhone();
                    // read deliveryDriver.password
                    deliveryDriverPassword = deliveryDriver.getPassword();
                    // read deliveryDriver.login
                    deliveryDriverLogin = deliveryDriver.getLogin();
                    // read deliveryDriver.firstName
                    deliveryDriverFirstName = deliveryDriver.getFirstName();
                }
        }
        // The observable field is re-read on each form change. updateRegistration then moves the
        // change listener for local id 1 onto the current field, or drops it when there is none,
        // so edits to a replaced form's field no longer trigger rebinds.
        if ((dirtyFlags & 0x1402L) != 0) {



                if (form != null) {
                    // read form.birthdayError
                    formBirthdayError = form.birthdayError;
                }
                updateRegistration(1, formBirthdayError);


                // safeUnbox turns a null Integer into 0, so a missing field and a field holding
                // null both produce an error value of 0.
                if (formBirthdayError != null) {
                    // read form.birthdayError.get()
                    formBirthdayErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(formBirthdayError.get());
                }
        }
        // The same re-read and re-register steps for loginError under local id 2, which drive the
        // error shown on etUsername.
        if ((dirtyFlags & 0x1404L) != 0) {



                if (form != null) {
                    // read form.loginError
                    formLoginError = form.loginError;
                }
                updateRegistration(2, formLoginError);


                if (formLoginError != null) {
                    // read form.loginError.get()
                    formLoginErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(formLoginError.get());
                }
        }
        // The phone error, registered under local id 3, with a value of 0 when the form or field
        // is null.
        if ((dirtyFlags & 0x1408L) != 0) {



                if (form != null) {
                    // read form.phoneError
                    formPhoneError = form.phoneError;
                }
                updateRegistration(3, formPhoneError);


                if (formPhoneError != null) {
                    // read form.phoneError.get()
                    formPhoneErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(formPhoneError.get());
                }
        }
        // The password error under local id 4. Id 5 is skipped because the flag mapping gives it
        // to the welcome binding.
        if ((dirtyFlags & 0x1410L) != 0) {



                if (form != null) {
                    // read form.passwordError
                    formPasswordError = form.passwordError;
                }
                updateRegistration(4, formPasswordError);


                if (formPasswordError != null) {
                    // read form.passwordError.get()
                    formPasswordErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(formPasswordError.get());
                }
        }
        // The confirm-password error under local id 6, using bit 0x40 plus the form and full-pass
        // bits.
        if ((dirtyFlags & 0x1440L) != 0) {



                if (form != null) {
                    // read form.confirmPasswordError
                    formConfirmPasswordError = form.confirmPasswordError;
                }
                updateRegistration(6, formConfirmPasswordError);


                if (formConfirmPasswordError != null) {
                    // read form.confirmPasswordError.get()
                    formConfirmPasswordErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(formConfirmPasswordError.get());
                }
        }
        // The first-name error under local id 7, selected by mask 0x1480.
        if ((dirtyFlags & 0x1480L) != 0) {



                if (form != null) {
                    // read form.firstNameError
                    formFirstNameError = form.firstNameError;
                }
                updateRegistration(7, formFirstNameError);


                if (formFirstNameError != null) {
                    // read form.firstNameError.get()
                    formFirstNameErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(formFirstNameError.get());
                }
        }
        // The email error under local id 8, selected by mask 0x1500.
        if ((dirtyFlags & 0x1500L) != 0) {



                if (form != null) {
                    // read form.emailError
                    formEmailError = form.emailError;
                }
                updateRegistration(8, formEmailError);


                if (formEmailError != null) {
                    // read form.emailError.get()
                    formEmailErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(formEmailError.get());
                }
        }
        // The last-name error under local id 9, selected by mask 0x1600.
        if ((dirtyFlags & 0x1600L) != 0) {



                if (form != null) {
                    // read form.lastNameError
                    formLastNameError = form.lastNameError;
                }
                updateRegistration(9, formLastNameError);


                if (formLastNameError != null) {
                    // read form.lastNameError.get()
                    formLastNameErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(formLastNameError.get());
                }
        }
        // The visibility is worked out only when isLoading or a full pass is pending. For example,
        // true gives View.VISIBLE and false gives View.GONE.
        if ((dirtyFlags & 0x1800L) != 0) {



                // read isLoading ? View.VISIBLE : View.GONE
                androidViewViewGONEFormIsLoading = ((androidBooleanIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only on a full pass, which sets flag 12: it configures the birthdate field and
        // attaches each text watcher once, instead of adding one on every form change.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Gives etBirthdate the TYPE_NULL input type, so the keyboard does not treat it as a
            // text field. The version check compares against build SDK 3.
            if (getBuildSdkInt() >= 3) {
                this.etBirthdate.setInputType(android.text.InputType.TYPE_NULL);
            }
            // Each watcher calls its inverse listener after the text changes. These are attached
            // before the setText calls further down in the same pass, so text set there also flows
            // back through the listeners into the form.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBirthdate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBirthdateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCellphone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCellphoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLastnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
        }
        // Pushes the text values read above into the eight fields. This happens only for a new
        // form or a full pass, not when only an error or the loading flag changed.
        if ((dirtyFlags & 0x1400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBirthdate, formBirthdayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCellphone, deliveryDriverPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, formConfirmPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, deliveryDriverEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstname, deliveryDriverFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastname, deliveryDriverLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, deliveryDriverPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, deliveryDriverLogin);
        }
        // Each error block uses the same mask as its read block above, so the value passed here is
        // always one computed earlier in this pass.
        if ((dirtyFlags & 0x1402L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etBirthdate, formBirthdayErrorValue);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etCellphone, formPhoneErrorValue);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etConfirmPassword, formConfirmPasswordErrorValue);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etEmail, formEmailErrorValue);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etFirstname, formFirstNameErrorValue);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etLastname, formLastNameErrorValue);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etPassword, formPasswordErrorValue);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            com.jalvano.easymobile.utils.BindingUtils.setError(this.etUsername, formLoginErrorValue);
        }
        // Only the root view of the included loading layout is shown or hidden. Nothing is done to
        // the form views here.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.loading.getRoot().setVisibility(androidViewViewGONEFormIsLoading);
        }
        // The included bindings run after this binding's own views are updated. Each runs its own
        // pending work, so a child with no pending changes does little here.
        executeBindingsOn(loading);
        executeBindingsOn(welcome);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): form.birthdayError
        flag 2 (0x4L): form.loginError
        flag 3 (0x8L): form.phoneError
        flag 4 (0x10L): form.passwordError
        flag 5 (0x20L): welcome
        flag 6 (0x40L): form.confirmPasswordError
        flag 7 (0x80L): form.firstNameError
        flag 8 (0x100L): form.emailError
        flag 9 (0x200L): form.lastNameError
        flag 10 (0x400L): form
        flag 11 (0x800L): isLoading
        flag 12 (0x1000L): null
    flag mapping end*/
}
