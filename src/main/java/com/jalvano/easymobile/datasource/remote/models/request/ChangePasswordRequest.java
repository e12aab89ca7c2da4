/*
 * Password change request body: the login, the current and new passwords from the form each passed
 * through StringUtils.md5, and the device UUID. The passwords as typed are not stored in any
 * field.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import com.valdatra.utils.StringUtils;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.models.viewdata.ChangePasswordForm;

public class ChangePasswordRequest {
    private String _login;
    private String _oldPassword;
    private String _newPassword;
    private String _deviceUdid = EasyMobileApplication.getUUID();

    public ChangePasswordRequest(String login, ChangePasswordForm changePasswordForm) {
        this._login = login;
        this._oldPassword = StringUtils.md5(changePasswordForm.getPassword());
        this._newPassword = StringUtils.md5(changePasswordForm.getNewPassword());
    }
}
