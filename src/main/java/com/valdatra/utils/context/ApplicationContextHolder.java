/*
 * Holds one process-wide application Context. Package-private init stores
 * context.getApplicationContext() on its first call and ignores any later call. getInstance
 * returns null until init has run.
 */
package com.valdatra.utils.context;

import android.content.Context;

public class ApplicationContextHolder {

    private static ApplicationContextHolder _instance;

    static void init(final Context context) {
        if (_instance == null) {
            final Context appContext = context.getApplicationContext();
            _instance = new ApplicationContextHolder(appContext);
        }
    }

    public static ApplicationContextHolder getInstance() {
        return _instance;
    }

    private final Context _context;

    private ApplicationContextHolder(final Context context) {
        _context = context;
    }

    public Context getContext() {
        return _context;
    }

}
