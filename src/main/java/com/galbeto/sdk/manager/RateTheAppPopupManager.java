/*
 * Decides when the one rating prompt may appear. A flag stored in PreferenceStore records that the
 * prompt was shown. A pending bit, set when a purchase event arrives, waits until some caller
 * calls show.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.payment.PaymentRefreshEvent;
import com.galbeto.sdk.ui.dialog.PostPaymentAction;

/**
 * Asks the user, once, to rate the app: after login, after a message is sent, or once a purchase
 * went through (pending until the main screen starts again).
 */
public class RateTheAppPopupManager {

    private final DatingApplication app;
    private boolean pending;

    public RateTheAppPopupManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
        // Stays registered for the object's lifetime, so onEvent receives every
        // PaymentRefreshEvent posted on the app's bus.
        app.getEventBus().register(this);
    }

    /**
     * A purchase went through.
     */
    public void onEvent(PaymentRefreshEvent event) {
        pending = shouldShow();
    }

    public boolean isPending() {
        return pending;
    }

    public boolean shouldShow() {
        return !app.getAppPreferences().isRateAppShown();
    }

    public void show(PostPaymentAction action) {
        pending = false;
        if (shouldShow()) {
            // The flag is stored before the dialog opens, so shouldShow returns false from then
            // on, even if the user closes the dialog without rating.
            app.getAppPreferences().setRateAppShown(true);
            app.getDialogManager().showReviewDialog();
        }
    }
}
