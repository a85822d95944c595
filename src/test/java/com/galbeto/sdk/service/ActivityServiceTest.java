/*
 * Exercises the polling service and the launcher badge against the local server, with a second
 * member acting over raw HTTP. postAs logs that member in and reuses the session header from the
 * login answer for one more call. installBadgeLauncher makes the shadow package manager resolve
 * both the home and the badge-count intents, and lastBadge reads the newest badge broadcast. The
 * main test checks three things: the one-minute alarm aimed at ActivityService, the mail counter
 * raised once the service runs, and, after the screen stops, a badge equal to counters plus
 * notifications with a four-hour alarm.
 */
package com.galbeto.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import tn.network.core.models.data.profile.Gender;

/** In the foreground the alarm starts the service that polls the server; in the background the badge shows the counters. */
@RunWith(RobolectricTestRunner.class)
public class ActivityServiceTest {

    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();

    /** Another member's client: logs in and posts the action over the wire. */
    public static void postAs(String email, String action, String body) throws Exception {
        // The login JSON is built by concatenation, so the email must contain no quote or
        // backslash. The session id returned by login is handed to the second post.
        String session = post("login", "{\"login\":\"" + email + "\",\"password\":\"" + TestAccounts.PASSWORD + "\"}", null);
        post(action, body, session);
    }

    private static String post(String name, String body, String session) throws Exception {
        // The base URL comes from TestServer.start(), and the action name is the last path
        // segment, for example base + "/sendMail".
        HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.start() + "/" + name).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        if (session != null) {
            connection.setRequestProperty("X-Session-Id", session);
        }
        // With setDoOutput(true), writing through getOutputStream makes the request a POST. The
        // stream is closed before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole body
        // as one token. An empty body makes next() throw NoSuchElementException.
        String answer = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The server's answer is the assertion message, so a failed call shows what came back. Any
        // reply that does not begin with a SUCCESS status fails the test.
        assertTrue(answer, answer.startsWith("{\"status\":\"SUCCESS\""));
        // Returns null when the response carries no session header. For a login, this is the value
        // postAs sends with the action.
        return connection.getHeaderField("X-Session-Id");
    }

    /** A home screen app that takes badge counts, as the device would have. */
    private void installBadgeLauncher() {
        // One ResolveInfo is registered for both the HOME intent and the badge action, so a query
        // for either intent finds the same activity.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "org.example.launcher";
        launcher.activityInfo.name = "org.example.launcher.Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
    }

    private int lastBadge() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The scan runs from the newest broadcast backwards, so the latest badge update wins. -1
        // means no badge broadcast was sent, or the one sent had no badge_count extra.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }

    @Test
    public void theAlarmsServicePollsTheCountersAndTheBadgeShowsThemInTheBackground() throws Exception {
        String senderEmail = TestAccounts.newEmail();
        TestAccounts.register(senderEmail, Gender.FEMALE);
        String me = TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        installBadgeLauncher();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(60000, alarm.getIntervalMs());
        // The intent saved in the alarm's PendingIntent is kept so the test can later start the
        // service itself, because Robolectric does not fire alarms.
        Intent start = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ActivityService.class.getName(), start.getComponent().getClassName());
        assertEquals(0, lastBadge());
        assertEquals(0, app.getUserManager().getCurrentUser().getActivityCounters().mail);

        // The mail is sent straight to the server by the other member, so the client can only
        // learn of it through the service's poll.
        postAs(senderEmail, "sendMail", "{\"recipientId\":\"" + me + "\",\"body\":\"Hello\"}");
        // create() followed by startCommand(0, 1) runs the service's start path once, with the
        // alarm's own intent, in place of the alarm going off.
        Robolectric.buildService(ActivityService.class, start).create().startCommand(0, 1);
        TestServer.await("the new message counted", () -> app.getUserManager().getCurrentUser().getActivityCounters().mail == 1);

        main.pause().stop();
        // Stopping the activity puts the app in the background, where the badge is broadcast. Its
        // value is the mail counter plus the notification count: with no notifications shown, that
        // is 1 + 0 = 1.
        assertEquals(1 + app.getNotificationManager().getNotifications().size(), lastBadge());
        assertEquals(AlarmManager.INTERVAL_HOUR * 4, shadowOf((AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE))
                .getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void loggingOutStopsThePolling() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlarmManager alarms = (AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE);
        // Exactly one alarm exists after setup, so an empty list after logout means that alarm was
        // cancelled, not replaced by another.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        app.getNetworkManager().logout();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }
}
