/*
 * Requests runtime permissions with the Activity Result API: each call registers a launcher on the
 * caller and launches it at once. Results arrive in the callback, either as a map from permission
 * to granted flag or as a single boolean.
 */
package com.valdatra.utils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

public class PermissionUtils {

    private static final String TAG = PermissionUtils.class.getSimpleName();

    public static void checkPermissions(String[] permissions, ActivityResultCaller activityResultCaller,
                                        ActivityResultCallback<Map<String, Boolean>> permissionsCallback){

        // registerForActivityResult must happen before the caller reaches STARTED or it throws
        // IllegalStateException, so call these early, for example in onCreate; every call
        // registers a new launcher.
        activityResultCaller.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                permissionsCallback).launch(permissions);
    }

    public static void checkPermission(String permission, ActivityResultCaller activityResultCaller,
                                       ActivityResultCallback<Boolean> permissionCallback){

        activityResultCaller.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                permissionCallback).launch(permission);
    }
}
