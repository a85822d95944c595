package com.facebook.b;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's deferred app link data (AppLinkData in the shrunk build's
 * names): Facebook can't be reached here, so no deferred app link is ever found and the handler
 * gets null.
 */
public class a_2 {

    /** Receives the deferred app link, or null when there is none. */
    public interface a {
        void a(a_2 appLinkData);
    }

    private a_2() {
    }

    /** Looks up the deferred app link for this install and hands it to the handler. */
    public static void a(Context context, a handler) {
        handler.a(null);
    }
}
