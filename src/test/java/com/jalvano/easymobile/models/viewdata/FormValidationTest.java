/*
 * Checks the validation rules of the account form and the change-password form. Each case builds a
 * form, calls validate() and reads its error fields, each holding a string resource id or null.
 * Robolectric gives those resource ids. accountForm starts from a form that passes and applies one
 * edit, so each failing case breaks a single rule. Between them, the cases fix the password
 * bounds: 5 and 20 characters pass, 4 and 21 fail, and a space fails.
 */
package com.jalvano.easymobile.models.viewdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.entities.DeliveryDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/**
 * The rules of the account forms (create/edit profile, change password).
 */
@RunWith(RobolectricTestRunner.class)
public class FormValidationTest {

    /** A complete new-account form, changed by the given edit. */
    private static CreateOrEditUserForm accountForm(Consumer<CreateOrEditUserForm> edit) {
        // Every field is filled so that validate() passes unless the edit breaks one.
        CreateOrEditUserForm form = new CreateOrEditUserForm();
        DeliveryDriver driver = form.getDriver();
        driver.setLogin("cmartin");
        driver.setFirstName("Claire");
        driver.setLastName("Martin");
        driver.setEmail("claire.martin@example.com");
        driver.setPhone("+33600000199");
        driver.setPassword("Etoil");
        form.setConfirmPassword("Etoil");
        form.setBirthdayDate("5/3/2000");
        edit.accept(form);
        return form;
    }

    private static ChangePasswordForm passwordForm(String old, String changed, String confirmation) {
        ChangePasswordForm form = new ChangePasswordForm();
        form.setPassword(old);
        form.setNewPassword(changed);
        form.setConfirmPassword(confirmation);
        return form;
    }

    @Test
    public void newAccountFormRules() {
        assertTrue(accountForm(f -> {}).validate());
        // Twenty characters, the longest password accepted here.
        assertTrue(accountForm(f -> { f.getDriver().setPassword("abcdefghij0123456789"); f.setConfirmPassword("abcdefghij0123456789"); }).validate());

        CreateOrEditUserForm empty = new CreateOrEditUserForm();
        assertFalse(empty.validate());
        // An empty form reports every text field as mandatory, except the password, which gets a
        // format error.
        for (Integer error : new Integer[]{empty.loginError.get(), empty.firstNameError.get(), empty.lastNameError.get(),
                empty.emailError.get(), empty.phoneError.get(), empty.confirmPasswordError.get()})
            assertEquals(Integer.valueOf(R.string.error_field_mandatory), error);
        assertEquals(Integer.valueOf(R.string.error_invalid_password_format), empty.passwordError.get());
        // The birthday is optional: empty leaves no error.
        assertNull(empty.birthdayError.get());

        // "Etoi" is one character short, "Etoile7 8" has a space, and the last is 21 characters.
        for (String password : new String[]{"Etoi", "Etoile7 8", "abcdefghij0123456789x"}) {
            CreateOrEditUserForm form = accountForm(f -> { f.getDriver().setPassword(password); f.setConfirmPassword(password); });
            assertFalse(password, form.validate());
            assertEquals(password, Integer.valueOf(R.string.error_invalid_password_format), form.passwordError.get());
        }

        CreateOrEditUserForm mismatch = accountForm(f -> f.setConfirmPassword("Etoile"));
        assertFalse(mismatch.validate());
        assertEquals(Integer.valueOf(R.string.error_password_not_matching), mismatch.confirmPasswordError.get());

        CreateOrEditUserForm email = accountForm(f -> f.getDriver().setEmail("claire.martin@"));
        assertFalse(email.validate());
        assertEquals(Integer.valueOf(R.string.error_invalid_email), email.emailError.get());

        // The slash form of the base form passes, while this dashed form is rejected.
        CreateOrEditUserForm birthday = accountForm(f -> f.setBirthdayDate("2000-03-05"));
        assertFalse(birthday.validate());
        assertEquals(Integer.valueOf(R.string.error_wrong_date), birthday.birthdayError.get());
    }

    @Test
    public void editedProfileNeedsNoPassword() {
        // Profile editing starts from a driver that passes, with no password set.
        DeliveryDriver driver = accountForm(f -> {}).getDriver();
        driver.setPassword(null);
        CreateOrEditUserForm form = new CreateOrEditUserForm(driver);
        assertTrue(form.validate());
        // The form keeps the driver it was given, so this change after construction is what the
        // next validate() sees.
        driver.setPhone("");
        assertFalse(form.validate());
        assertEquals(Integer.valueOf(R.string.error_field_mandatory), form.phoneError.get());
        // With no password in an edited profile, the password is not checked at all.
        assertNull(form.passwordError.get());
    }

    @Test
    public void changePasswordFormRules() {
        assertTrue(passwordForm("Soleil42", "Nuage", "Nuage").validate());

        // A null old password and a null confirmation are mandatory errors, while an empty new
        // password fails the format rule.
        ChangePasswordForm empty = passwordForm(null, "", null);
        assertFalse(empty.validate());
        assertEquals(Integer.valueOf(R.string.error_field_mandatory), empty.passwordError.get());
        assertEquals(Integer.valueOf(R.string.error_invalid_password_format), empty.newPasswordError.get());
        assertEquals(Integer.valueOf(R.string.error_field_mandatory), empty.confirmPasswordError.get());

        for (String password : new String[]{"Nuag", "Nuage 2024", "abcdefghij0123456789x"}) {
            ChangePasswordForm form = passwordForm("Soleil42", password, password);
            assertFalse(password, form.validate());
            assertEquals(password, Integer.valueOf(R.string.error_invalid_password_format), form.newPasswordError.get());
        }

        ChangePasswordForm mismatch = passwordForm("Soleil42", "Nuage2024", "Nuage2025");
        assertFalse(mismatch.validate());
        assertEquals(Integer.valueOf(R.string.error_password_not_matching), mismatch.confirmPasswordError.get());
        // A mismatch marks only the confirmation; the new password's own format still passes.
        assertNull(mismatch.newPasswordError.get());
    }
}
