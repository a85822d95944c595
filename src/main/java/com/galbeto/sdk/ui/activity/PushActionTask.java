/*
 * Queued by MainActivity when an intent carries the push manager's action key. It runs the
 * NotificationHandler serialized in the intent's "data" extra, then tells the manager the
 * notification was handled.
 */
package com.galbeto.sdk.ui.activity;

import android.content.Intent;
import android.util.Log;

import com.galbeto.sdk.gcm.NotificationHandler;
import com.galbeto.sdk.manager.PushMessageManager;

class PushActionTask implements Runnable {

    final MainActivity activity;
    final Intent intent;
    final PushMessageManager manager;

    PushActionTask(MainActivity activity, Intent intent, PushMessageManager manager) {
        this.activity = activity;
        this.intent = intent;
        this.manager = manager;
    }

    @Override
    public void run() {
        String value = intent.getExtras().getString(manager.getActionKey());
        // A missing action value makes the task do nothing; a missing handler is only logged at
        // debug level.
        if (value != null) {
            NotificationHandler handler = (NotificationHandler) intent.getSerializableExtra("data");
            if (handler != null) {
                handler.handle(activity.app, intent);
                manager.onNotificationHandled(intent);
            } else {
                Log.d(activity.logTag, "\nCouldn't find handler for action: " + value);
            }
        }
    }
}
