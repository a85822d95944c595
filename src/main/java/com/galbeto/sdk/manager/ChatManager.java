/*
 * Lazily created singleton: the first getInstance call keeps the application context, and every
 * later call returns that same object.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;

/**
 * One per process; it holds no state of its own yet.
 */
public class ChatManager {

    private static ChatManager instance;

    protected final DatingApplication app;

    protected ChatManager(Context context) {
        // Any application class other than DatingApplication makes this cast throw.
        app = (DatingApplication) context.getApplicationContext();
    }

    public static synchronized ChatManager getInstance(Context context) {
        if (instance == null) {
            instance = new ChatManager(context);
        }
        return instance;
    }
}
