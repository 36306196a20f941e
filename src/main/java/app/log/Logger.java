/*
 * Writes debug and error messages to Android's Log through one shared instance, prefixing each
 * with the thread, file and line of the calling code. Output stays off until setEnabled(true), and
 * level stays at DEBUG, so once enabled every call is printed.
 */
package app.log;

import android.util.Log;

public class Logger {

    private static Logger instance = new Logger();

    private static String TAG = "QuYouChat";

    private static final String lineSeparator = System.getProperty("line.separator");


    /**
     * Same values as Log.DEBUG and Log.ERROR; a call prints only if level is at or below its
     * priority.
     */
    private static final int DEBUG = 3;

    private static final int ERROR = 6;

    private static int level = DEBUG;

    private static boolean enabled = false;

    private Logger() {

    }

    public static Logger getInstance() {

        return instance;
    }

    public void debug(Object msg) {
        if (!enabled) {
            return;
        }
        if (level <= DEBUG) {
            String callerLocation = callerLocation();
            if (callerLocation == null) {
                Log.d(TAG, msg.toString());
            } else {
                Log.d(TAG, callerLocation + " - " + msg);
            }
        }
    }

    public void error(Object msg) {
        if (!enabled) {
            return;
        }
        if (level <= ERROR) {
            String callerLocation = callerLocation();
            if (callerLocation == null) {
                Log.e(TAG, msg.toString());
            } else {
                Log.e(TAG, callerLocation + " - " + msg);
            }
        }
    }

    /**
     * Same as error, but writes under the given tag instead of the shared one.
     */
    public void errorWithTag(String tag, Object msg) {
        if (!enabled) {
            return;
        }
        if (level <= ERROR) {
            String callerLocation = callerLocation();
            if (callerLocation == null) {
                Log.e(tag, msg.toString());
            } else {
                Log.e(tag, callerLocation + " - " + msg);
            }
        }
    }

    /**
     * get the location of the Log print.
     *
     * @return the format is [ threadName: fileName:line ]
     */
    private String callerLocation() {

        String location = null;

        // Frames run from the innermost call outward, so the first frame left after skipping
        // native, Thread and Logger frames is the code that called the logger, e.g. "[ main:
        // Foo.java:42 ]".
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        if (stackTraceElements == null) {
            return null;
        }

        for (StackTraceElement st : stackTraceElements) {

            if (st.isNativeMethod()) {

                continue;
            }

            if (st.getClassName().equals(Thread.class.getName())) {

                continue;
            }

            if (st.getClassName().equals(Logger.class.getName())) {

                continue;
            }

            location = "[ " + Thread.currentThread().getName() + ": " + st.getFileName() + ":" + st.getLineNumber() + " ]";

            return location;
        }
        // Null when every frame was skipped; callers then log the message without a prefix.
        return location;
    }

    /**
     * log可用设置
     */
    public void setEnabled(boolean enabled) {
        // Writes the static flag, so it switches logging for all callers.
        this.enabled = enabled;
    }
}
