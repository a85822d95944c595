/*
 * Runs the lookup in doInBackground, then on the main thread in onPostExecute writes the result
 * into the manager's adId and calls onAdIdReceived so the manager can go on with it.
 */
package com.galbeto.sdk.manager;

import android.os.AsyncTask;
import android.provider.Settings;

/**
 * Reads the device's advertising id off the main thread. The advertising id service can't be had
 * here, so the device's Android id stands for it.
 */
class AdIdTask extends AsyncTask<Void, Void, String> {

    final TrackingManager manager;

    AdIdTask(TrackingManager manager) {
        this.manager = manager;
    }

    @Override
    protected String doInBackground(Void... params) {
        return Settings.Secure.getString(manager.app.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    protected void onPostExecute(String adId) {
        // Set before the callback so onAdIdReceived can read it.
        manager.adId = adId;
        manager.onAdIdReceived();
    }
}
