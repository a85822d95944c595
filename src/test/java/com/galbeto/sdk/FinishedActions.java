/*
 * Collects every server action that the app's network manager reports as finished into a list that
 * other threads can append to while a test reads it. await polls that list through
 * TestServer.await until enough actions of one type have arrived. ownProfileOnServer runs a fresh
 * profile request and blocks the same way until its response is set.
 */
package com.galbeto.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.ProfileAction;
import tn.phoenix.api.actions.ServerAction;

/**
 * Records the server actions the app finishes. The app sends its requests concurrently, so a test
 * waits for an action to finish before it reads what the server holds.
 */
public final class FinishedActions {

    /**
     * Copy-on-write, so the polling loop in await can iterate while answers are appended from
     * network threads without a ConcurrentModificationException.
     */
    private final List<ServerAction> actions = new CopyOnWriteArrayList<>();

    /** Starts recording what the app's network manager hands to its listeners. */
    public static FinishedActions record(DatingApplication app) {
        FinishedActions recorder = new FinishedActions();
        app.getNetworkManager().registerServerActions(recorder);
        return recorder;
    }

    public void onServerAction(ServerAction action) {
        actions.add(action);
    }

    /** Waits until that many actions of the type have finished. */
    public void await(Class<? extends ServerAction> type, int count) {
        TestServer.await(count + " " + type.getSimpleName(), () -> {
            // Counts every matching action recorded since record was called, not only new ones.
            // After one earlier finish, await(type, 2) returns as soon as one more arrives.
            int finished = 0;
            for (ServerAction action : actions) {
                finished += type.isInstance(action) ? 1 : 0;
            }
            return finished >= count;
        });
    }

    /** The own profile as the server holds it now. */
    public static Profile ownProfileOnServer(DatingApplication app) {
        ProfileAction own = new ProfileAction();
        app.getNetworkManager().executeAsync(own);
        TestServer.await("own profile", () -> own.getResponse() != null);
        return own.getResponse().getData();
    }
}
