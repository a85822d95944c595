/*
 * Links push notifications to the app's screens. Callers read the push action from an intent extra
 * under the key getActionKey returns. When an activity resumes, every status bar notification of
 * the app is cleared. Once a push is handled its extras are removed from the intent, so the same
 * intent does not trigger it again.
 */
package com.galbeto.sdk.manager;

import android.content.Context;
import android.content.Intent;

import com.galbeto.sdk.DatingApplication;

/**
 * Push messages that open the app: the intent carries the push action under getActionKey() and
 * its handler under "data".
 */
public class PushMessageManager {

    private static final String ACTION_KEY = "push_action";

    private final DatingApplication app;

    public PushMessageManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }

    public String getActionKey() {
        return ACTION_KEY;
    }

    /**
     * The user is in the app, so the app's status bar notifications are done with.
     */
    public void onActivityResumed() {
        android.app.NotificationManager manager =
                (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, so in that case the cancel is skipped instead of
        // throwing.
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * A handled push is taken off its intent, so it is not handled again.
     */
    public void onNotificationHandled(Intent intent) {
        intent.removeExtra(ACTION_KEY);
        intent.removeExtra("data");
    }
}
