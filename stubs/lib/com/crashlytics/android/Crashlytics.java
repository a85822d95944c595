package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics crash reporting kit: the reporting service can't be reached here,
 * so reported exceptions go to the log.
 */
public class Crashlytics {

    private static Crashlytics instance;

    /** The reporting core. */
    public final Core core = new Core();

    public Crashlytics() {
        synchronized (Crashlytics.class) {
            instance = this;
        }
    }

    /** The kit started with Fabric, or a new one when none was started. */
    public static synchronized Crashlytics getInstance() {
        return instance != null ? instance : new Crashlytics();
    }

    public static class Core {
        public void logException(Throwable throwable) {
            // The exception only goes to the Android log; the real kit queues it as a non-fatal
            // crash report.
            Log.e("Crashlytics", "Non-fatal exception", throwable);
        }
    }
}
