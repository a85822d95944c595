/*
 * Only writes a debug log line under the TrackingManager tag; nothing is sent.
 */
package com.galbeto.sdk.manager;

import com.galbeto.sdk.util.Logger;

class InstallTrackRunnable implements Runnable {

    @Override
    public void run() {
        Logger.debug("TrackingManager", "autologin install tracked");
    }
}
