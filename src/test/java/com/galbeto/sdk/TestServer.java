/*
 * Holds one local API server for the whole test JVM, started lazily on a free port, and publishes
 * its URL as the system property the app's server settings read. await is the polling loop every
 * helper uses. It alternates running pending main-looper tasks with short sleeps until a condition
 * holds or thirty seconds pass.
 */
package com.galbeto.sdk;

import static org.junit.Assert.fail;

import com.galbeto.sdk.settings.ServerSettings;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import localserver.LocalApiServer;

/** The local API server, started once for the test JVM on a free port, and the app pointed at it. */
public final class TestServer {

    /**
     * Static and only assigned inside the synchronized start, so every test in the JVM shares one
     * instance and the accounts it holds.
     */
    private static LocalApiServer server;

    private TestServer() {
    }

    /** Starts the server if it is not running and sets the app's server URL setting to it. */
    public static synchronized String start() {
        if (server == null) {
            server = new LocalApiServer();
            try {
                // Port 0 lets the operating system choose a free port.
                server.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call, not only the first, so the property holds the URL whenever start
        // returns.
        System.setProperty(ServerSettings.SERVER_URL_PROPERTY, server.getUrl());
        return server.getUrl();
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for: " + what);
            }
            // Runs tasks posted to the main looper, where answers from network threads are
            // delivered, so the condition can change between checks.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One last idle so that tasks queued by the time the condition turned true also run before
        // the caller continues.
        ShadowLooper.idleMainLooper();
    }
}
