package com.ixdetec.baseframe.log;

import android.util.Log;

/**
 * The store pages' log.
 */
public class Logger {
    private static final String TAG = "bqmm";

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
