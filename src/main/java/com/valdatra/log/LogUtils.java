package com.valdatra.log;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valdatra.utils.context.ApplicationContextHolder;

/**
 * Logs to the Android log and Crashlytics, and shows toasts from any thread.
 */
public class LogUtils {

    public static void logCrashlytics(String tag, String title, String message) {
        String log = title + " : " + message;
        Log.d(tag, log);
        FirebaseCrashlytics.getInstance().log(tag + " - " + log);
    }

    public static void toast(@StringRes int resId, int duration) {
        toast(ApplicationContextHolder.getInstance().getContext().getString(resId), duration);
    }

    /**
     * Callers run on Rx threads too, so the toast is posted on the main thread.
     */
    public static void toast(String text, int duration) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(ApplicationContextHolder.getInstance().getContext(), text, duration).show());
    }
}
