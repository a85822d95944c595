/*
 * Runs one ServerAction directly through the NetworkManager's api, on whichever thread runs this
 * Runnable.
 */
package com.galbeto.sdk.manager;

import tn.phoenix.api.actions.ServerAction;

class ServerActionRunnable implements Runnable {

    final NetworkManager networkManager;
    final ServerAction action;

    ServerActionRunnable(NetworkManager networkManager, ServerAction action) {
        this.networkManager = networkManager;
        this.action = action;
    }

    @Override
    public void run() {
        networkManager.api.executeAction(action);
    }
}
