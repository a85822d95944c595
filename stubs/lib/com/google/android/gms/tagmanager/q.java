package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.w;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Tag Manager (TagManager in the shrunk build's names): Tag Manager can't be
 * reached here, so a container load completes at once with the default container, and the
 * data layer is the in-memory one.
 */
public class q {

    private static q instance;

    private final i dataLayer = new i();

    private q() {
    }

    public static synchronized q a(Context context) {
        if (instance == null) {
            instance = new q();
        }
        return instance;
    }

    /** Loads a container, preferring a fresh one over the default resource. */
    public PendingContainer a(String containerId, int defaultContainerResId) {
        return new PendingContainer(new g(containerId));
    }

    /** The data layer. */
    public i a() {
        return dataLayer;
    }

    /** A container load that completes at once with the default container. */
    public static class PendingContainer {
        private final g holder;

        PendingContainer(g holder) {
            this.holder = holder;
        }

        /** Hands the loaded container to the callback. */
        public void a(w<g> callback, long timeout, TimeUnit unit) {
            callback.a(holder);
        }
    }
}
