package com.facebook.applinks;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's deferred app link data: Facebook can't be reached here, so no
 * deferred app link is ever found and the handler gets null.
 */
public class AppLinkData {

    /** Receives the deferred app link, or null when there is none. */
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private AppLinkData() {
    }

    /** Looks up the deferred app link for this install and hands it to the handler. */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        // Calls the handler synchronously with null; the SDK answers later from a background
        // thread.
        completionHandler.onDeferredAppLinkDataFetched(null);
    }
}
