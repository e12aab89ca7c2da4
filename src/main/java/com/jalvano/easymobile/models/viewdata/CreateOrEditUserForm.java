/*
 * Backs a form that creates a delivery driver or edits an existing one. Inputs are written
 * straight into the wrapped DeliveryDriver, except the raw birthday text and the password
 * confirmation, which the form keeps. validate checks mandatory fields, birthday parsing and email
 * format, and in create mode only, the password format and confirmation. It writes a string
 * resource id into the observable error field of each failing input. The constructor used fixes
 * whether the form is in edit mode.
 */
package com.jalvano.easymobile.models.viewdata;

import android.util.Patterns;

import androidx.databinding.ObservableField;

import com.valdatra.utils.DateUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.entities.DeliveryDriver;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class CreateOrEditUserForm {

    /**
     * True only when built from an existing driver; it drops the password and confirmation checks.
     */
    private boolean _isEditMode;
    private DeliveryDriver _driver;
    /**
     * Raw birthday text as typed, kept so validate can tell text that left no date apart from an
     * empty input.
     */
    private String _birthdayDate;
    private String _confirmPassword;

    public final ObservableField<Integer> loginError = new ObservableField<>();
    public final ObservableField<Integer> firstNameError = new ObservableField<>();
    public final ObservableField<Integer> lastNameError = new ObservableField<>();
    public final ObservableField<Integer> emailError = new ObservableField<>();
    public final ObservableField<Integer> phoneError = new ObservableField<>();
    public final ObservableField<Integer> passwordError = new ObservableField<>();
    public final ObservableField<Integer> birthdayError = new ObservableField<>();
    public final ObservableField<Integer> confirmPasswordError = new ObservableField<>();
    /**
     * Starts true. When false, create mode still checks the password format but not that the
     * confirmation matches.
     */
    public final ObservableField<Boolean> requirePasswordConfirm = new ObservableField<>(true);

    public CreateOrEditUserForm() {
        _driver = new DeliveryDriver();
    }

    public CreateOrEditUserForm(DeliveryDriver driver) {
        _driver = driver;
        _isEditMode = true;
    }


    /**
     * Validation methods
     */

    public boolean validate() {
        boolean error = false;
        // Only create mode adds the password pair, so edit mode never requires them. Error fields
        // are set in this method but never reset.
        for (Map.Entry<ObservableField<Integer>, String> entry : new HashMap<ObservableField<Integer>, String>() {{
            put(loginError, _driver.getLogin());
            put(firstNameError, _driver.getFirstName());
            put(lastNameError, _driver.getLastName());
            put(emailError, _driver.getEmail());
            put(phoneError, _driver.getPhone());
            if (!_isEditMode) {
                put(passwordError, _driver.getPassword());
                put(confirmPasswordError, _confirmPassword);
            }
        }}.entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                entry.getKey().set(R.string.error_field_mandatory);
                error = true;
            }
        }

        // Raw text was set but no date is stored for it, so it is reported as a wrong date. Null
        // or empty text means nothing was entered, which passes.
        if (_birthdayDate != null && !_birthdayDate.isEmpty()) {
            if (_driver.getBirthdayDate() == null) {
                birthdayError.set(R.string.error_wrong_date);
                error = true;
            }
        }

        // Runs only on a non-empty email, so it never replaces the mandatory message.
        if (_driver.getEmail() != null && !_driver.getEmail().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(_driver.getEmail()).matches()) {
            emailError.set(R.string.error_invalid_email);
            error = true;
        }

        if (!_isEditMode) {
            // 5 to 20 non-whitespace characters
            if (_driver.getPassword() == null || !Pattern.matches("\\S{5,20}", _driver.getPassword())) {
                // A null password fails here too. So in create mode a missing password ends with
                // the format message, which replaces the mandatory one.
                passwordError.set(R.string.error_invalid_password_format);
                error = true;
            }

            if (!_isEditMode && requirePasswordConfirm.get()) {
                if (_confirmPassword != null && !_confirmPassword.isEmpty() && !_confirmPassword.equals(_driver.getPassword())) {
                    confirmPasswordError.set(R.string.error_password_not_matching);
                    error = true;
                }
            }
        }

        return !error;
    }

    /**
     * Model get/set
     */

    public DeliveryDriver getDriver() {
        return _driver;
    }

    public String getBirthdayDate() {
        // Formats the driver's stored date back to dd/MM/yyyy. With no stored date it returns null
        // rather than the raw text.
        return _driver.getBirthdayDate() != null ? DateUtils.formatDate(_driver.getBirthdayDate(), "dd/MM/yyyy") : null;
    }

    public void setBirthdayDate(String birthdayDate) {
        // Both the parsed date and the raw text are kept, so validate can compare them.
        _driver.setBirthdayDate(DateUtils.parseDate(birthdayDate, "dd/MM/yyyy"));
        _birthdayDate = birthdayDate;
    }

    public String getConfirmPassword() {
        return _confirmPassword;
    }

    public void setConfirmPassword(String ConfirmPassword) {
        _confirmPassword = ConfirmPassword;
    }
}
