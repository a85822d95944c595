/*
 * Registers itself in its constructor on the app context and unregisters first thing in onReceive,
 * so only the first referrer broadcast is ever handled.
 */
package com.galbeto.sdk.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.net.URLDecoder;

/**
 * Listens, from its creation on, for the install referrer broadcast and hands the first one it
 * receives to the tracking manager.
 */
class ReferrerTask extends BroadcastReceiver {

    final TrackingManager manager;

    ReferrerTask(TrackingManager manager) {
        this.manager = manager;
        manager.app.registerReceiver(this, new IntentFilter("com.android.vending.INSTALL_REFERRER"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.app.unregisterReceiver(this);
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            // URLDecoder turns percent escapes and plus signs back into plain text, so "a%3Db+c"
            // reaches the manager as "a=b c".
            manager.onReferrerReceived(URLDecoder.decode(referrer));
        }
    }
}
