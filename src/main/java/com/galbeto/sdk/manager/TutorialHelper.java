/*
 * Keeps only the application object, cast from the given context's application context; the cast
 * throws unless the application is a DatingApplication.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;

/**
 * Created with the app; it holds no state of its own yet.
 */
public class TutorialHelper {

    protected final DatingApplication app;

    public TutorialHelper(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }
}
