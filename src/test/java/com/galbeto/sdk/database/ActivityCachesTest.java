/*
 * Exercises the wink and visitor DAOs of the app's database directly, after registering a user who
 * is then the recipient the queries filter on. Rows are built by one generic helper that marks
 * them unread. Every query is asynchronous: load passes a callback, then polls until it has fired
 * and returns the list.
 */
package com.galbeto.sdk.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestMembers;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.UserActivity;
import com.galbeto.sdk.model.Visitor;
import com.galbeto.sdk.model.Wink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import tn.network.core.models.data.profile.Gender;

/** The winks and visitors caches of the app's database, for the logged-in user as recipient. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCachesTest {

    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();

    @Test
    public void winksAreListedForTheUserMarkedReadPerSenderDeletedAndRemoved() {
        String me = TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        WinkDao dao = app.getDatabaseManager().getWinkDao();
        // A newly registered user starts with no winks.
        assertTrue(load(dao::getWinks).isEmpty());
        Wink first = activity(new Wink(), "anna", me, 1000);
        dao.insert(first);
        dao.insert(activity(new Wink(), "anna", me, 2000));
        Wink carla = activity(new Wink(), "carla", me, 3000);
        dao.insert(carla);
        // Addressed to another recipient, so it stays out of the user's list: three of the four
        // inserts count.
        dao.insert(activity(new Wink(), "anna", "someone else", 4000));
        assertEquals(3, load(dao::getWinks).size());

        dao.markRead(first);
        dao.markDeleted(carla);
        // Carla's wink is marked deleted and drops out, leaving anna's two. Both read as read, so
        // marking the wink at time 1000 applies to every wink from that sender.
        List<Wink> kept = load(dao::getNonDeletedWinks);
        assertEquals(2, kept.size());
        for (Wink wink : kept) {
            assertEquals("anna", wink.getSenderId());
            assertFalse(wink.isUnread());
        }

        // Removing the row at time 1000 still leaves two, anna's at 2000 and carla's at 3000,
        // because getWinks also lists rows marked deleted.
        dao.deleteAll(Collections.singletonList(first));
        List<Wink> left = load(dao::getWinks);
        assertEquals(2, left.size());
        assertTrue(left.get(0).getTime() != 1000 && left.get(1).getTime() != 1000);
    }

    @Test
    public void aVisitorKeepsOneRowWithTheLatestVisit() {
        String me = TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        VisitorDao dao = app.getDatabaseManager().getVisitorDao();
        dao.insert(activity(new Visitor(), "anna", me, 1000));
        // A second visit from the same sender replaces the first, so three inserts give two rows.
        Visitor again = activity(new Visitor(), "anna", me, 2000);
        dao.insert(again);
        dao.insert(activity(new Visitor(), "carla", me, 3000));
        List<Visitor> visitors = load(dao::getVisitors);
        assertEquals(2, visitors.size());

        dao.markRead(again);
        dao.markDeleted(again);
        // With anna's row marked deleted, only carla's is left, still unread because the read mark
        // applied only to anna.
        List<Visitor> kept = load(dao::getNonDeletedVisitors);
        assertEquals(1, kept.size());
        assertEquals("carla", kept.get(0).getSenderId());
        assertTrue(kept.get(0).isUnread());

        // deleteAll removes anna's marked row entirely, and getVisitors drops from two rows to
        // one.
        dao.deleteAll(Collections.singletonList(again));
        assertEquals(1, load(dao::getVisitors).size());
    }

    private static <T extends UserActivity> T activity(T item, String sender, String recipient, long time) {
        item.setSenderId(sender);
        item.setRecipientId(recipient);
        item.setTime(time);
        item.setUnread(true);
        return item;
    }

    private static <T> List<T> load(Consumer<ResultCallback<List<T>>> query) {
        AtomicReference<List<T>> result = new AtomicReference<>();
        // Stores the callback's data list. A callback that delivers null leaves the wait to time
        // out.
        query.accept(loaded -> result.set(loaded.data));
        TestServer.await("cache load", () -> result.get() != null);
        return result.get();
    }
}
