/*
 * Receives one flag per change of the app's foreground state.
 */
package com.galbeto.sdk.listener;

/**
 * Told when the app comes to the foreground or goes to the background.
 */
public interface AppStateListener {
    void onAppStateChanged(boolean isApplicationOnTop);
}
