/*
 * Helpers built on the logged-in user and the global preferences. They build a browser intent for
 * the tutorial URL, record the last scan mode in both the crash reporter and the global
 * preferences, read that mode back, and tell whether the app uses the default server rather than
 * the testing one.
 */
package com.jalvano.easymobile.utils;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valdatra.utils.PreferencesUtils;
import com.valdatra.utils.context.ApplicationContextHolder;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.models.LoggedInUser;

public class EasyMobileUtils {

    /**
     * One key name serves as both the crash reporter custom key and the global preference entry.
     */
    private static final String LAST_SCAN_MODE = "LastScanMode";

    public static Intent getTutorialIntent() {
        Intent intent = null;
        LoggedInUser loggedInUser = EasyMobileApplication.getInstance().getLoggedInUser();
        // Returns null when nobody is logged in or no tutorial URL is configured.
        if (loggedInUser != null && loggedInUser.getGlobalParameters().getTutorialURL() != null) {
            String url = loggedInUser.getGlobalParameters().getTutorialURL();
            if(!url.startsWith("http://") && !url.startsWith("https://")) {
                url = String.format("http://%s", url);
            }
            Uri webpage = Uri.parse(url);

            if (webpage == null) {
                return null;
            }

            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(webpage);
        }
        return intent;
    }

    public static void setLastScanIsLaser(boolean isLaser) {
        String scanMode = "camera";

        if (isLaser) {
            // Laser mode is stored as "laser_clipboard" or "laser_copy_paste" depending on the
            // clipboard preference, which defaults to true.
            boolean clipboardMode = PreferencesUtils.getGlobalPrefs(ApplicationContextHolder.getInstance().getContext()).getBoolean("laserScanModeClipboard", true);
            scanMode = "laser".concat(clipboardMode ? "_clipboard" : "_copy_paste");
        }

        FirebaseCrashlytics.getInstance().setCustomKey(LAST_SCAN_MODE, scanMode);
        PreferencesUtils.writeStringInGlobalPrefs(LAST_SCAN_MODE, scanMode);
    }

    public static String getLastScanMode() {
        // Gives "unknown" until a scan mode has been written.
        return PreferencesUtils.readStringFromGlobalPrefs(LAST_SCAN_MODE, "unknown");
    }

    public static boolean isDefaultServer() {
        return !PreferencesUtils.getGlobalPrefs(ApplicationContextHolder.getInstance().getContext()).getBoolean("ServerModeTesting", false);
    }
}
