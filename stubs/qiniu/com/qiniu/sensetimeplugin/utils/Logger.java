// Stand-in for the Qiniu SenseTime plugin (com.qiniu.sensetimeplugin.utils.Logger): printf-style logging.
package com.qiniu.sensetimeplugin.utils;

import android.util.Log;

import java.util.Locale;

public class Logger {
    private static String format(String format, Object... args) {
        if (format == null) return "";
        try {
            return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }
}
