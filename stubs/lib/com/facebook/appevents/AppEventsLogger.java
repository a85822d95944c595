package com.facebook.a;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's app-events logger (AppEventsLogger in the shrunk build's names):
 * Facebook can't be reached here, so the events go to the log.
 */
public class t {

    private static final String TAG = "AppEvents";

    private final String packageName;

    private t(Context context) {
        packageName = context.getPackageName();
    }

    /** Marks the app as activated. */
    public static void a(Application application) {
        a((Context) application).a("fb_mobile_activate_app");
    }

    /** A logger for the given context. */
    public static t a(Context context) {
        return new t(context);
    }

    /** Logs one app event. */
    public void a(String eventName) {
        Log.i(TAG, packageName + ": " + eventName);
    }
}
