/*
 * Logs through the manager whether Facebook returned deferred app link data; a null result means
 * none was found, and the data itself is not kept.
 */
package com.galbeto.sdk.manager;

import com.facebook.applinks.AppLinkData;

/**
 * Receives the Facebook deferred app link looked up when install tracking starts.
 */
class AppLinkFetchCallback implements AppLinkData.CompletionHandler {

    final TrackingManager manager;

    AppLinkFetchCallback(TrackingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        manager.appendLog("deferred app link " + (appLinkData == null ? "not found" : "found"));
    }
}
