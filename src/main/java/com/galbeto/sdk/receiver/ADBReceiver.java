/*
 * Handles debug broadcasts by matching the full action name against three commands. Each command
 * is guarded by its required extra or by the debug check. A matching command changes the shared
 * server URL, opens a profile by id, or posts a payment-enabled event. Anything else is only
 * logged as not handled, and that includes a known action sent without its extra.
 */
package com.galbeto.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.payment.PaymentEnabledEvent;
import com.galbeto.sdk.util.Logger;

/**
 * Debug commands sent with "adb shell am broadcast -a com.galbeto.sdk.ACTION ...":
 * CHANGE_IP_ADDRESS (extra "url": the server for the connections made from then on), SHOW_USER
 * (extra "id": opens that member's profile) and TEST_PAYMENT_MODE (debug builds only). The other
 * registered actions are only logged.
 */
public class ADBReceiver extends BroadcastReceiver {

    private static final String TAG = "ADBReceiver";
    private static final String PREFIX = "com.galbeto.sdk.";

    private final DatingApplication app;

    public ADBReceiver(DatingApplication app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ((PREFIX + "CHANGE_IP_ADDRESS").equals(action) && intent.getStringExtra("url") != null) {
            // This writes the public field of the shared ServerSettings instance, so every later
            // reader of serverUrl sees the new value.
            app.getServerSettings().serverUrl = intent.getStringExtra("url");
        } else if ((PREFIX + "SHOW_USER").equals(action) && intent.getStringExtra("id") != null) {
            // The profile screen goes onto the back stack of the activity the mediator currently
            // holds.
            app.getFragmentMediator().showProfile(intent.getStringExtra("id"));
        } else if ((PREFIX + "TEST_PAYMENT_MODE").equals(action) && Logger.isDebug()) {
            // Outside debug builds this action falls through to the warning below.
            app.getEventBus().post(new PaymentEnabledEvent());
        } else {
            Logger.warn(TAG, "not handled: " + action);
        }
    }
}
