package com.galbeto.sdk.manager;

import com.facebook.b.a_2;

/**
 * Receives the Facebook deferred app link looked up when install tracking starts.
 */
class AppLinkFetchCallback implements a_2.a {

    final TrackingManager manager;

    AppLinkFetchCallback(TrackingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(a_2 appLinkData) {
        manager.appendLog("deferred app link " + (appLinkData == null ? "not found" : "found"));
    }
}
