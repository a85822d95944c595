/*
 * Package-private static wrapper over android.util.Log for debug and error messages, which are
 * always printed, with no flag.
 */
package com.obderen.sdk;

import android.util.Log;

/**
 * The ad SDK's log.
 */
final class Logger {

    private Logger() {
    }

    static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
