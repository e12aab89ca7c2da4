/*
 * Builds a token authentication request that describes the device: app version text, OS,
 * manufacturer and model, OS release and API level, device UUID and the package that installed the
 * app. The BaseRequest constructor first fills _wsToken from the logged-in or last user. The
 * installer comes from getInstallSourceInfo from Android R upward and from getInstallerPackageName
 * below it. Any exception there is logged to Crashlytics and replaced by a placeholder text.
 */
package com.jalvano.easymobile.datasource.remote.models.request;

import android.content.pm.InstallSourceInfo;
import android.os.Build;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.application.EasyMobileApplication;

public class AuthenticationTokenRequest extends BaseRequest {

    @SuppressWarnings({"unused", "RedundantSuppression"})
    private static final String TAG = AuthenticationTokenRequest.class.getSimpleName();

    private String _login;

    private String _currentVersion = "1.7.0";
    private String _OS = "Android";
    private String _modele = Build.MANUFACTURER + " " + Build.MODEL;
    private String _version = Build.VERSION.RELEASE ;
    private Integer _API = Build.VERSION.SDK_INT;
    private int _deviceWithGMS = 1;
    private String _uuid = EasyMobileApplication.getUUID();
    private String _installer = "";

    public AuthenticationTokenRequest(String login, String token) {
        super();
        this._login = login;
        // Overwrites whatever token super() chose, so the token passed in always wins.
        this._wsToken = token;


        // Gets the installer Id
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo info = EasyMobileApplication.getInstance().getApplicationContext().getPackageManager().getInstallSourceInfo(EasyMobileApplication.getInstance().getApplicationContext().getPackageName());
                // A null info gets its own placeholder, distinct from the exception case, so the
                // two outcomes can be told apart.
                if (info != null) {
                    _installer = info.getInstallingPackageName();
                } else {
                    _installer = "??? with getInstallSourceInfo";
                }
            } else {
                _installer = EasyMobileApplication.getInstance().getApplicationContext().getPackageManager().getInstallerPackageName(EasyMobileApplication.getInstance().getApplicationContext().getPackageName());
            }
        }
        catch (Exception e){
            _installer = "??? (cf. crashLytics)";
            LogUtils.logCrashlytics(TAG, "InstallSourceInfo error", e.getMessage());
        }
    }

}
