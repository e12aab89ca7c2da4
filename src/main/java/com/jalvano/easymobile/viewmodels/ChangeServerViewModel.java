/*
 * Toggles a stored testing-server flag in the global preferences when the given password matches a
 * fixed string.
 */
package com.jalvano.easymobile.viewmodels;

import android.content.SharedPreferences;

import com.valdatra.utils.PreferencesUtils;
import com.valdatra.utils.context.ApplicationContextHolder;

import javax.inject.Inject;

public class ChangeServerViewModel {
    private final static String TAG = "ChangeServerViewModel";

    SharedPreferences _prefs;

    @Inject
    public ChangeServerViewModel() {
        _prefs = PreferencesUtils.getGlobalPrefs(ApplicationContextHolder.getInstance().getContext());
    }

    /**
     * The default server is in use when the "ServerModeTesting" flag is false or was never
     * written.
     */
    public boolean isDefaultServer() {
        return !_prefs.getBoolean("ServerModeTesting", false);
    }

    public boolean switchServer(String password) {
        if (password.equals("<ADMIN_PASSWORD>")) {
            // Writing isDefaultServer() inverts the flag: default becomes testing, and testing
            // becomes default.
            _prefs.edit().putBoolean("ServerModeTesting", isDefaultServer()).apply();
            return true;
        }

        return false;
    }
}
