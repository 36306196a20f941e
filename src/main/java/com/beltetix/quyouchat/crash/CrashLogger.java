package com.beltetix.quyouchat.crash;

import com.beltetix.quyouchat.common.utils.Logger;

/**
 * Records a caught error with what was being handled (e.g. the server's answer), so it can be
 * looked into; without a crash reporter it goes to the log.
 */
public class CrashLogger {

    private CrashLogger() {
    }

    public static void logError(String tag, Throwable error, String context) {
        Logger.getInstance().logError(tag, (context == null ? "" : context + "\n")
                + android.util.Log.getStackTraceString(error));
    }
}
