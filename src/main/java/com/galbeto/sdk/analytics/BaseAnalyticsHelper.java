/*
 * Defines the shared base for analytics back ends: the constructor stores the application object
 * and then calls initialize.
 */
package com.galbeto.sdk.analytics;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.model.GATracking;

public abstract class BaseAnalyticsHelper {
    protected DatingApplication app;

    public BaseAnalyticsHelper(Context context) {
        // The application context must be a DatingApplication, or this cast throws
        // ClassCastException.
        app = (DatingApplication) context.getApplicationContext();

        // initialize runs before the subclass constructor body and before subclass field
        // initializers, which run afterwards and can overwrite what it set.
        initialize();
    }

    public abstract void initialize();

    public abstract void trackScreen(GATracking.Pages screen);

    public abstract void trackEvent(GATracking.Category category, GATracking.Action action, String label);
}
