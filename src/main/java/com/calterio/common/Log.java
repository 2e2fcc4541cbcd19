/*
 * Debug calls go to the platform's debug level and error calls to its error level, each with or
 * without a throwable whose stack trace the platform appends.
 */
package com.calterio.common;

/**
 * Logging for the calterio packages, written to the platform log.
 */
public class Log {
    public static void debug(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable t) {
        android.util.Log.d(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, msg, t);
    }
}
