package com.galbeto.sdk.manager;

import com.galbeto.sdk.util.Logger;

/**
 * Only writes a debug log line. Nothing goes to the server.
 */
class InstallTrackRunnable implements Runnable {

    final NetworkManager networkManager;

    InstallTrackRunnable(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    @Override
    public void run() {
        Logger.debug("TrackingManager", "autologin install tracked");
    }
}
