/*
 * Clears the network manager's two version-check flags whenever the app leaves the foreground. It
 * writes those fields directly instead of calling a method on the network manager.
 */
package com.galbeto.sdk.manager;

import com.galbeto.sdk.listener.AppStateListener;

class VersionCheckResetListener implements AppStateListener {

    final NetworkManager networkManager;

    VersionCheckResetListener(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    @Override
    public void onAppStateChanged(boolean isApplicationOnTop) {
        // Going to the background resets both version-check flags, so the check can run again on
        // return.
        if (!isApplicationOnTop) {
            networkManager.versionChecked = false;
            networkManager.versionCheckPending = false;
        }
    }
}
