/*
 * A short-lived service. On each start command it asks the network manager for the profile and for
 * server messages if the user is logged in, and then it stops.
 */
package com.galbeto.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galbeto.sdk.DatingApplication;

/**
 * Started by the app's alarm (every minute in the foreground, every four hours in the
 * background): a logged-in user's profile, with its activity counters, is fetched again, and what
 * the server has pushed since (new mail, read receipts) is taken.
 */
public class ActivityService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DatingApplication app = (DatingApplication) getApplication();
        if (app.getNetworkManager().isLoggedIn()) {
            app.getNetworkManager().requestProfile();
            app.getNetworkManager().requestServerMessages();
        }
        // stopSelf(startId) stops the service only if this is the latest start request, so a start
        // that overlaps this one is not cut short.
        stopSelf(startId);
        // The system does not restart the service if the process is killed, and the next alarm
        // starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only ever started.
        return null;
    }
}
