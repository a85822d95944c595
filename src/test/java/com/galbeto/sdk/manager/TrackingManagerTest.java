/*
 * Checks the tracking done when AuthActivity opens by reading the log Robolectric captures. It
 * covers the once-only first-open event, the steps that run once per start, and how the install
 * referrer is taken from a store broadcast or from a Facebook app link. The logs helper and
 * installOpenEvents count entries by tag and message text, so these checks depend on the exact
 * tags and texts the tracking code logs.
 */
package com.galbeto.sdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.tmpl.bn.ui.activity.AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Install tracking on app open, through the analytics, Facebook and referrer stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class TrackingManagerTest {

    private DatingApplication app;

    @Before
    public void setUp() {
        app = (DatingApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void theFirstOpenIsTrackedOnceAndTheInstallStepsRunOncePerStart() {
        Robolectric.buildActivity(AuthActivity.class).setup();
        // Two AppEvents entries mark the advertising id as handled, and by then the first-open
        // work has run.
        TestServer.await("advertising id handled", () -> logs("AppEvents").size() == 2);
        assertEquals(1, installOpenEvents());
        assertTrue(app.getAppPreferences().isFirstOpenTracked());
        assertEquals(1, logs("AdWordsConversion").size());

        // A second activity start in the same application finds the first-open flag set, so the
        // INSTALL/OPEN count stays 1, and requestAdId is logged once across both starts.
        Robolectric.buildActivity(AuthActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(1, installOpenEvents());
        int adIdRequests = 0;
        for (ShadowLog.LogItem item : logs("TrackingManager")) {
            adIdRequests += item.msg.equals("requestAdId") ? 1 : 0;
        }
        assertEquals(1, adIdRequests);
    }

    @Test
    public void theStoreReferrerBroadcastIsKept() {
        Robolectric.buildActivity(AuthActivity.class).setup();

        // The referrer arrives URL-encoded, and %3D is stored as =.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source%3Dstore"));
        ShadowLooper.idleMainLooper();

        assertEquals("utm_source=store", app.getAppPreferences().getReferrer());
    }

    @Test
    public void aFacebookAppLinkReferrerIsNotReplacedByTheStoreOne() {
        Bundle appLink = new Bundle();
        appLink.putString("target_url", "https://example.com/open?src=ad&fb=1");
        Robolectric.buildActivity(AuthActivity.class, new Intent().putExtra("al_applink_data", appLink)).setup();
        // The stored referrer is the query part of the app link's target URL.
        assertEquals("src=ad&fb=1", app.getAppPreferences().getReferrer());

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source%3Dstore"));
        ShadowLooper.idleMainLooper();

        // The app link referrer stays in place after the store broadcast.
        assertEquals("src=ad&fb=1", app.getAppPreferences().getReferrer());
    }

    private static List<ShadowLog.LogItem> logs(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    /** Data layer pushes of the INSTALL / OPEN event. */
    private static int installOpenEvents() {
        int count = 0;
        for (ShadowLog.LogItem item : logs("DataLayer")) {
            // A data-layer message counts only when it is an event carrying both the INSTALL
            // category and the OPEN action.
            count += item.msg.startsWith("event ") && item.msg.contains("eventCategory=INSTALL")
                    && item.msg.contains("eventAction=OPEN") ? 1 : 0;
        }
        return count;
    }
}
