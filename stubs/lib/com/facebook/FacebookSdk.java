package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's start-up entry (FacebookSdk.sdkInitialize in the shrunk build's
 * names): Facebook can't be reached here, so it only keeps the application context.
 */
public final class y {

    private static Context applicationContext;

    private y() {
    }

    public static synchronized void a(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
