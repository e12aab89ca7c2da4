/*
 * Holds the three inputs of a password change and checks them, reporting each problem as a string
 * resource id in that input's observable error field, which data binding can show beside it. The
 * setters only store text, so validate must be called to fill the error fields.
 */
package com.jalvano.easymobile.models.viewdata;

import androidx.databinding.ObservableField;

import com.jalvano.easymobile.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ChangePasswordForm {
    public final ObservableField<Integer> passwordError = new ObservableField<>();
    public final ObservableField<Integer> newPasswordError = new ObservableField<>();
    public final ObservableField<Integer> confirmPasswordError = new ObservableField<>();

    private String _password;
    private String _newPassword;
    private String _confirmPassword;

    public ChangePasswordForm() {
    }

    /**
     * Validation methods
     */

    public boolean validate() {
        // Every check runs even after one fails, so each field gets its message in one pass. Error
        // fields are only set here and never reset.
        boolean error = false;
        // Pairs each error field with its input so one loop applies the mandatory check. The keys
        // are distinct, so the map's iteration order does not matter.
        for (Map.Entry<ObservableField<Integer>, String> entry : new HashMap<ObservableField<Integer>, String>() {{
            put(passwordError, _password);
            put(newPasswordError, _newPassword);
            put(confirmPasswordError, _confirmPassword);
        }}.entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                entry.getKey().set(R.string.error_field_mandatory);
                error = true;
            }
        }

        // 5 to 20 non-whitespace characters
        if (_newPassword != null && !Pattern.matches("\\S{5,20}", _newPassword)) {
            // This runs after the mandatory check, so an empty new password ends with this format
            // message instead. "" is not null and fails the pattern, while null keeps the
            // mandatory message. "abcd" fails on length.
            newPasswordError.set(R.string.error_invalid_password_format);
            error = true;
        }

        // Skipped for an empty confirmation, so the mandatory message set above is kept.
        if (_confirmPassword != null && !_confirmPassword.isEmpty() && !_confirmPassword.equals(_newPassword)) {
            confirmPasswordError.set(R.string.error_password_not_matching);
            error = true;
        }

        return !error;
    }

    /**
     * Model get/set
     */

    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    public String getNewPassword() {
        return _newPassword;
    }

    public void setNewPassword(String NewPassword) {
        _newPassword = NewPassword;
    }

    public String getConfirmPassword() {
        return _confirmPassword;
    }

    public void setConfirmPassword(String ConfirmPassword) {
        _confirmPassword = ConfirmPassword;
    }
}
