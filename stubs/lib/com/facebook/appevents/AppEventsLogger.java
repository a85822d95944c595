package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's app-events logger: Facebook can't be reached here, so the events
 * go to the log.
 */
public class AppEventsLogger {

    private static final String TAG = "AppEvents";

    private final String packageName;

    private AppEventsLogger(Context context) {
        packageName = context.getPackageName();
    }

    /** Marks the app as activated. */
    public static void activateApp(Application application) {
        newLogger(application).logEvent("fb_mobile_activate_app");
    }

    /** A logger for the given context. */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    /** Logs one app event. */
    public void logEvent(String eventName) {
        // Events only go to the Android log; nothing is batched or sent as the SDK does.
        Log.i(TAG, packageName + ": " + eventName);
    }
}
