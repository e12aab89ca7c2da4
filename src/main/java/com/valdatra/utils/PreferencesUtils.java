/*
 * Stores values in SharedPreferences. Objects are turned into JSON by Gson and saved as strings,
 * and plain strings are saved as they are. "Global" methods use one private file, named from the
 * package name plus DEFAULT_PREFERENCES, reached through ApplicationContextHolder; the other
 * variants take any SharedPreferences instance. All writes go through apply.
 */
package com.valdatra.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valdatra.log.LogUtils;
import com.valdatra.utils.context.ApplicationContextHolder;

public class PreferencesUtils {

    public final static String DEFAULT_PREFERENCES = "_AppPreferences";

    private final static String TAG = PreferencesUtils.class.getSimpleName();

    /**
     * A null object is stored as the JSON text "null", which reads back as null rather than as the
     * default value.
     */
    public static <T> void writeObjectInGlobalPrefs(String prefsKey, T object) {

        writeObjectInPrefs(prefsKey, object, getSharedPreferences());
    }

    public static <T> void writeObjectInPrefs(String prefsKey, T object, SharedPreferences prefs) {

        Gson gson = new Gson();

        String jsonString = gson.toJson(object);

        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the new value.
        prefs.edit().putString(prefsKey, jsonString).apply();
    }

    public static void writeStringInGlobalPrefs(String prefsKey, String object) {

        writeStringInPrefs(prefsKey, object, getSharedPreferences());
    }

    public static void writeStringInPrefs(String prefsKey, String object, SharedPreferences prefs) {

        prefs.edit().putString(prefsKey, object).apply();
    }

    public static <T> T readObjectFromGlobalPrefs(String prefsKey,
                                                  Class<T> classOfT,
                                                  T defaultValue) {

        return readObjectFromPrefs(prefsKey, classOfT, defaultValue, getSharedPreferences());

    }

    public static <T> T readObjectFromPrefs(String prefsKey,
                                            Class<T> classOfT,
                                            T defaultValue,
                                            SharedPreferences prefs) {

        T result = defaultValue;

        // A missing key leaves the default value in place.
        String jsonString = prefs.getString(prefsKey, null);

        if (jsonString != null) {

            try {

                // Any Gson failure is logged with the key and the raw JSON, and the default value
                // is returned.
                result = new Gson().fromJson(jsonString, classOfT);

            } catch (Exception e) {

                LogUtils.logCrashlytics(TAG,
                        "Gson could not parse " + prefsKey + " from prefs",
                        "Gson could not parse : " + jsonString);
            }
        }
        return result;
    }

    public static String readStringFromGlobalPrefs(String prefsKey, String defaultValue) {

        // Returns the stored text without JSON decoding. A key written by writeObjectInGlobalPrefs
        // with the string abc comes back with its JSON quotes, as "abc".
        return getSharedPreferences().getString(prefsKey, defaultValue);
    }

    public static void removeFromGlobalPrefs(String prefsKey) {

        SharedPreferences prefs = getSharedPreferences();

        prefs.edit().remove(prefsKey).apply();
    }

    public static SharedPreferences getGlobalPrefs(Context context) {

        // For a package com.example.app the file is com.example.app_AppPreferences.
        return context.getSharedPreferences(context.getPackageName() + DEFAULT_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSharedPreferences() {

        return getGlobalPrefs(ApplicationContextHolder.getInstance().getContext());
    }

}
