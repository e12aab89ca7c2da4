/*
 * Process-wide Application that exposes itself and a Dagger component through static getters. The
 * component is built in a static initializer and can be replaced by reinitComponent, after which
 * lookups get fresh singleton-scoped objects. onCreate records the instance, starts network
 * tracking on API 24 and up, and sends otherwise unhandled RxJava errors to Crashlytics.
 */
package com.jalvano.easymobile.application;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalvano.easymobile.application.components.ApplicationComponent;
import com.jalvano.easymobile.application.components.DaggerApplicationComponent;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.utils.network.NetworkStateCallback;

import io.reactivex.plugins.RxJavaPlugins;

public class EasyMobileApplication extends Application {
    private static final String TAG = EasyMobileApplication.class.getSimpleName();

    /**
     * Null until onCreate runs, so getInstance and isNetworkAvailable must not be called earlier.
     */
    private static EasyMobileApplication _instance;
    private static ApplicationComponent _appComponent;

    private NetworkStateCallback _networkStateCallback;

    static {
        _appComponent = DaggerApplicationComponent.create();
    }

    public EasyMobileApplication() {
        // Built in the constructor so the callback already exists when onCreate registers it.
        _networkStateCallback = new NetworkStateCallback(null);
    }

    // region Static member functions

    public static EasyMobileApplication getInstance() {
        return _instance;
    }

    public static ApplicationComponent getComponent() {
        return _appComponent;
    }

    public static String getUUID() {
        return _appComponent.uuid();
    }

    /**
     * Creates a whole new graph; objects already injected keep references from the old one.
     */
    public static void reinitComponent() {
        _appComponent = DaggerApplicationComponent.create();
    }

    // endregion

    // region Static instance members

    public static boolean isNetworkAvailable() {
        return getInstance()._networkStateCallback.isNetworkAvailable();
    }

    // endregion

    // region Overriden member functions

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;

        // registerDefaultNetworkCallback needs API 24, so on older devices the callback is never
        // registered and reports only its initial state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                cm.registerDefaultNetworkCallback(_networkStateCallback);
            }
        }

        // Replaces RxJava's default handling of undeliverable errors, which crashes the app, with
        // a Crashlytics log line plus a recorded non-fatal exception.
        RxJavaPlugins.setErrorHandler(throwable -> {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            String error = "Rx error handled : " + throwable;
            crashlytics.log(error);
            crashlytics.recordException(new Exception(TAG + " -> " + error));
        });
    }

    // endregion

    // region Instance methods

    public LoggedInUser getLoggedInUser() {
        // Local copy so the null check and the call see the same component even if reinitComponent
        // swaps the static field.
        ApplicationComponent component = _appComponent;
        if (component == null)
            return null;
        return component.loginRepository().getLoggedInUser();
    }

    // endregion
}
