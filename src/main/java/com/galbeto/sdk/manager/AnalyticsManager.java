/*
 * Fans each call out to the GA and Firebase helpers in a fixed order, so every backend sees the
 * same screens and events. The enum label overload turns the label into its string and defers to
 * the string form.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.analytics.BaseAnalyticsHelper;
import com.galbeto.sdk.analytics.FirebaseAnalyticsHelper;
import com.galbeto.sdk.analytics.GaAnalyticsHelper;
import com.galbeto.sdk.model.GATracking;

import java.util.Arrays;
import java.util.List;

/**
 * Hands every tracked screen and event to each analytics backend.
 */
public class AnalyticsManager {

    private final DatingApplication app;
    private final List<BaseAnalyticsHelper> helpers;

    public AnalyticsManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
        // Arrays.asList gives a fixed-size list, so the set of helpers is settled at construction.
        helpers = Arrays.<BaseAnalyticsHelper>asList(new GaAnalyticsHelper(app), new FirebaseAnalyticsHelper(app));
    }

    public void trackScreen(GATracking.Pages screen) {
        for (BaseAnalyticsHelper helper : helpers) {
            helper.trackScreen(screen);
        }
    }

    public void trackEvent(GATracking.Category category, GATracking.Action action, String label) {
        for (BaseAnalyticsHelper helper : helpers) {
            helper.trackEvent(category, action, label);
        }
    }

    public void trackEvent(GATracking.Category category, GATracking.Action action, GATracking.Label label) {
        trackEvent(category, action, label.toString());
    }

    /**
     * The id analytics knows this installation by.
     */
    public String getClientId() {
        return String.valueOf(app.getInstallId());
    }
}
