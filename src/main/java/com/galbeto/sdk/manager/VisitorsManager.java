/*
 * Keeps the application object, cast from the context's application context, for subclasses to use
 * through the protected field; the cast throws unless the application is a DatingApplication.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;

/**
 * Created with the app; it holds no state of its own yet.
 */
public class VisitorsManager {

    protected final DatingApplication app;

    public VisitorsManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }
}
