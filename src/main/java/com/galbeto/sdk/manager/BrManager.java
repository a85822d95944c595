/*
 * One instance per process, built lazily from the first context's application; later getInstance
 * calls return it and ignore their context.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;

/**
 * One per process; it holds no state of its own yet.
 */
public class BrManager {

    private static BrManager instance;

    protected final DatingApplication app;

    protected BrManager(Context context) {
        // The cast requires the application to be a DatingApplication.
        app = (DatingApplication) context.getApplicationContext();
    }

    public static synchronized BrManager getInstance(Context context) {
        if (instance == null) {
            instance = new BrManager(context);
        }
        return instance;
    }
}
