/*
 * Connects the Firebase Analytics client to the app. The base constructor obtains the client
 * through initialize, then this helper subscribes to the event bus so each profile update sets the
 * analytics user id.
 */
package com.galbeto.sdk.analytics;

import android.content.Context;

import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.model.GATracking.Action;
import com.galbeto.sdk.model.GATracking.Category;
import com.galbeto.sdk.model.GATracking.Pages;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsHelper extends BaseAnalyticsHelper {

    /**
     * Has no initializer on purpose, so the value set while the base constructor runs is kept.
     */
    protected FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsHelper(Context context) {
        super(context);
        app.getEventBus().register(this);
    }

    /**
     * Called by the event bus; the user id is read at event time, so it follows the latest
     * profile.
     */
    public void onEvent(ProfileUpdatedEvent event) {
        firebaseAnalytics.setUserId(app.getUserManager().getCurrentUserId());
    }

    @Override
    public void initialize() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(app);
    }

    @Override
    public void trackScreen(Pages screen) {
    }

    @Override
    public void trackEvent(Category category, Action action, String label) {
    }
}
