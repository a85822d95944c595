package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics: Firebase can't be reached here, so the user id is kept in
 * memory and logged.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setUserId(String userId) {
        // Only stores and logs the id; no analytics data is sent.
        this.userId = userId;
        Log.i("FirebaseAnalytics", "User id: " + userId);
    }
}
