// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: the crash-report service can't be
// reached from here and needs the app's Firebase registration; this writes the calls the app makes
// to the Android log instead.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "Recorded exception", throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, "Key " + key + " = " + value);
    }

    public void setCustomKey(String key, long value) {
        Log.i(TAG, "Key " + key + " = " + value);
    }
}
