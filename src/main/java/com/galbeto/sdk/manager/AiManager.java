/*
 * Lazy singleton: the first getInstance call builds it from that context's application, and later
 * calls return the same instance whatever context they pass.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;

/**
 * One per process; it holds no state of its own yet.
 */
public class AiManager {

    private static AiManager instance;

    protected final DatingApplication app;

    protected AiManager(Context context) {
        // The cast requires the application to be a DatingApplication.
        app = (DatingApplication) context.getApplicationContext();
    }

    public static synchronized AiManager getInstance(Context context) {
        if (instance == null) {
            instance = new AiManager(context);
        }
        return instance;
    }
}
