/*
 * Static log wrapper whose output depends on a flag set by init. Until init runs the flag is
 * false. In that state verbose, debug and info calls print nothing, and exceptions go to
 * Crashlytics.
 */
package com.galbeto.sdk.util;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * The app's log. In debug mode (a build that is not on the live server) everything goes to the
 * Android log; otherwise only warnings and errors do, and exceptions go to Crashlytics.
 */
public final class Logger {

    private static boolean debug;

    private Logger() {
    }

    public static void init(Context context, boolean debugMode) {
        debug = debugMode;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(String tag, String message) {
        if (debug) {
            Log.v(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        // warn ignores the flag and always writes to the Android log.
        Log.w(tag, message);
    }

    /**
     * In debug mode the stack trace goes to the Android log instead of Crashlytics; the two never
     * both receive it.
     */
    public static void logException(Throwable throwable) {
        if (debug) {
            Log.e("Logger", "Exception", throwable);
        } else {
            Crashlytics.getInstance().core.logException(throwable);
        }
    }
}
