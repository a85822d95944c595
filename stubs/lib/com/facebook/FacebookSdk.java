package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's start-up entry, FacebookSdk.sdkInitialize: Facebook can't be
 * reached here, so it only keeps the application context.
 */
public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        // Only keeps the application context.
        applicationContext = context.getApplicationContext();
    }
}
