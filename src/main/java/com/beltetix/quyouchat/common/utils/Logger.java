package com.beltetix.quyouchat.common.utils;

import android.util.Log;

/**
 * The app's shared logger. It writes nothing until setLogEnabled(true) (or setEnabled(true)) is
 * called; ServerUrls.loadDomainSettings restores that switch from the "domain_log_save" setting.
 * The callers name the same few levels in several ways: debug (log, d, info, trace, ...), warn
 * and error, plus exceptions, which are written with their stack trace.
 */
public class Logger {

    private static final Logger INSTANCE = new Logger();

    private static final String TAG = "QuYouChat";

    private static volatile boolean enabled = false;

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public static Logger INSTANCE() {
        return INSTANCE;
    }

    public boolean isLogEnabled() {
        return enabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        enabled = logEnabled;
    }

    public void setEnabled(boolean logEnabled) {
        enabled = logEnabled;
    }

    // ---- debug / info ----

    public void debug(Object msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public void debug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public void d(Object msg) {
        debug(msg);
    }

    public void log(Object msg) {
        debug(msg);
    }

    public void log(String tag, Object msg) {
        debug(tag, msg);
    }

    public void logWithTag(String tag, Object msg) {
        debug(tag, msg);
    }

    public void logTagged(String tag, Object msg) {
        debug(tag, msg);
    }

    public void trace(Object msg) {
        debug(msg);
    }

    /** A value that was expected but missing or malformed. */
    public void logInvalid(Object msg) {
        write(Log.WARN, TAG, msg);
    }

    public void info(Object msg) {
        write(Log.INFO, TAG, msg);
    }

    public void info(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public void logInfo(Object msg) {
        info(msg);
    }

    // ---- warn ----

    public void warn(Object msg) {
        write(Log.WARN, TAG, msg);
    }

    public void logWarn(Object msg) {
        warn(msg);
    }

    // ---- error ----

    public void error(Object msg) {
        write(Log.ERROR, TAG, msg);
    }

    public void error(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }

    public void e(Object msg) {
        error(msg);
    }

    public void errorWithTag(String tag, Object msg) {
        error(tag, msg);
    }

    public void logError(Object msg) {
        error(msg);
    }

    public void logError(String tag, Object msg) {
        error(tag, msg);
    }

    // ---- exceptions ----

    public void logException(Object throwable) {
        error(throwable);
    }

    public void logException(String tag, Object throwable) {
        error(tag, throwable);
    }

    public void exception(Object throwable) {
        error(throwable);
    }

    public void printException(Object throwable) {
        error(throwable);
    }

    /** Reports a caught exception; with no crash reporter here, it is written to the log. */
    public void report(Object throwable) {
        error(throwable);
    }

    private void write(int priority, String tag, Object msg) {
        if (!enabled) {
            return;
        }
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        String location = callerLocation();
        Log.println(priority, tag == null ? TAG : tag, location == null ? text : location + " - " + text);
    }

    /** "[ thread: File.java:42 ]" of the first frame outside this class. */
    private String callerLocation() {
        for (StackTraceElement st : Thread.currentThread().getStackTrace()) {
            if (st.isNativeMethod() || st.getClassName().equals(Thread.class.getName())
                    || st.getClassName().equals(Logger.class.getName())) {
                continue;
            }
            return "[ " + Thread.currentThread().getName() + ": " + st.getFileName() + ":" + st.getLineNumber() + " ]";
        }
        return null;
    }
}
