/*
 * Checks whether an app is installed by scanning the package names of every installed application,
 * using the package manager of the shared application context.
 */
package com.jalvano.easymobile.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.valdatra.utils.context.ApplicationContextHolder;

import java.util.List;

public class AndroidUtils {

    public static boolean isPackageInstalled(String packageName){
        PackageManager pm = ApplicationContextHolder.getInstance().getContext().getPackageManager();
        // Flags 0 asks for no extra metadata; the match is exact and case-sensitive, so a null
        // name returns false.
        List<ApplicationInfo> applications = pm.getInstalledApplications(0);
        for (ApplicationInfo info : applications) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
