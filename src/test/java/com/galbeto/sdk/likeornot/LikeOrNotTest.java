/*
 * Registers women with photos, then a new man, opens the main screen and puts LikeOrNotFragment in
 * front, waiting for its action buttons to show. Tests click like and skip, follow the fragment's
 * users list and currentIndex field, and read the local server's record of the man: his likes map,
 * and the judged set once the list runs out. Photos on the pager's pages must belong to the user
 * at currentIndex.
 */
package com.galbeto.sdk.likeornot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestMembers;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.ui.activity.PaymentActivity;
import com.galbeto.sdk.ui.widget.ProgressImageSwitcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.PassUserAction;

/** Like or not: the gallery, like and skip, the payment lock and the empty state. */
@RunWith(RobolectricTestRunner.class)
public class LikeOrNotTest {

    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
    /**
     * Both are set by open, which every test calls before using them.
     */
    private LikeOrNotFragment screen;
    private String me;

    @Test
    public void likeAndSkipGoToTheServerAndMoveToTheNextUser() {
        TestMembers.registerWithPhotos(Gender.FEMALE, 35, 1);
        TestMembers.registerWithPhotos(Gender.FEMALE, 36, 2);
        open();
        List<Boolean> passes = new ArrayList<>();
        // Records whether each pass request succeeded, so the skip can be waited on through a
        // successful answer.
        Object listener = new Object() {
            void onServerAction(PassUserAction action) {
                passes.add(action.isSuccess());
            }
        };
        app.getNetworkManager().registerServerActions(listener, PassUserAction.class);

        String liked = shownUser();
        assertShowsTheCurrentUsersPhotos();
        click(ViewIds.like_or_not_button_like);
        // Liking and moving on happen asynchronously. Index 1 is the second user in the list.
        TestServer.await("the next user", () -> screen.currentIndex == 1);
        assertTrue(TestMembers.<Map<String, Long>>serverRecord(me, "likes").containsKey(liked));
        assertShowsTheCurrentUsersPhotos();

        String skipped = shownUser();
        click(ViewIds.like_or_not_button_skip);
        // A skip has nothing to poll on the screen, so the wait is on the pass answer. After it,
        // the index is 2 and the skipped user is absent from likes.
        TestServer.await("the pass", () -> passes.contains(true));
        assertEquals(2, screen.currentIndex);
        assertFalse(TestMembers.<Map<String, Long>>serverRecord(me, "likes").containsKey(skipped));
    }

    @Test
    public void theSeventhUserIsLockedUntilPaidOrSkipped() {
        // Eight women give enough users to reach the lock after seven likes and to like one more
        // once it is gone.
        for (int i = 0; i < 8; i++) {
            TestMembers.registerWithPhotos(Gender.FEMALE, 37, 1);
        }
        open();
        // The lock depends on this payment zone, so the zones must be loaded before the likes
        // begin.
        TestServer.await("the payment zones", () -> app.getPaymentManager().isZoneEnabled(PaymentZone.LIKE_OR_NOT));
        // Each like is waited for until currentIndex equals the likes so far. After seven the
        // index is 7 and the payment banner shows.
        for (int i = 1; i <= 7; i++) {
            int next = i;
            click(ViewIds.like_or_not_button_like);
            TestServer.await("user " + next, () -> screen.currentIndex == next);
        }
        View lock = screen.getView().findViewById(ViewIds.payment_banner);
        assertEquals(View.VISIBLE, lock.getVisibility());

        // A like while locked starts PaymentActivity instead of liking: the index stays 7 and the
        // server still holds seven likes.
        click(ViewIds.like_or_not_button_like);
        assertEquals(PaymentActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Skip hides the banner without moving the index.
        click(ViewIds.like_or_not_button_skip);
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals(7, screen.currentIndex);
        assertEquals(7, TestMembers.<Map<String, Long>>serverRecord(me, "likes").size());

        // With the lock gone, a like moves to index 8 and reaches the server as the eighth.
        click(ViewIds.like_or_not_button_like);
        TestServer.await("the like after the lock", () -> screen.currentIndex == 8);
        assertEquals(8, TestMembers.<Map<String, Long>>serverRecord(me, "likes").size());
    }

    @Test
    public void skippingPastTheLastUserShowsTheEmptyState() {
        String her = TestMembers.registerWithPhotos(Gender.FEMALE, 38, 1);
        open();
        View actions = screen.getView().findViewById(ViewIds.like_or_not_actions);
        View empty = screen.getView().findViewById(ViewIds.empty_view);
        // The server is shared by the whole JVM, so users from other tests can be in the list.
        // Skipping therefore repeats, up to 200 rounds, until the empty state shows.
        for (int i = 0; i < 200 && empty.getVisibility() != View.VISIBLE; i++) {
            // Each round waits until either a user or the empty state is on screen, and skips only
            // when a user is shown.
            TestServer.await("a user or the empty state", () -> actions.getVisibility() == View.VISIBLE
                    || empty.getVisibility() == View.VISIBLE);
            if (actions.getVisibility() == View.VISIBLE) {
                click(ViewIds.like_or_not_button_skip);
            }
        }

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, actions.getVisibility());
        assertEquals(0, shownPhotoIds().size());
        // Skipping her still put her in the server's judged set, although she was never liked.
        assertTrue(TestMembers.<Set<String>>serverRecord(me, "judged").contains(her));
    }

    /** Opens the screen as a new man looking for women, and waits for the first user. */
    private void open() {
        // Registered after the women, so the man is the logged-in user who sees them.
        me = TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        TestMembers.startMain();
        screen = new LikeOrNotFragment();
        app.getFragmentMediator().showFragment(screen, true);
        TestServer.await("the gallery", () -> screen.getView() != null
                && screen.getView().findViewById(ViewIds.like_or_not_actions).getVisibility() == View.VISIBLE);
    }

    private void click(int id) {
        screen.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String shownUser() {
        // The user at currentIndex, the one the like and skip buttons act on.
        return screen.users.get(screen.currentIndex).getId();
    }

    /** The photos on the pages of the photo pager. */
    private List<String> shownPhotoIds() {
        ViewPager pager = (ViewPager) screen.getView().findViewById(ViewIds.photos_pager);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            ids.add(((ProgressImageSwitcher) pager.getChildAt(i).findViewById(ViewIds.item_grid_user_photo)).getPhoto().getId());
        }
        return ids;
    }

    private void assertShowsTheCurrentUsersPhotos() {
        List<String> ids = new ArrayList<>();
        for (Photo photo : screen.users.get(screen.currentIndex).getPhotos()) {
            ids.add(photo.getId());
        }
        // Fails on an empty pager too, so a screen without photos cannot pass through an empty
        // containsAll.
        assertTrue(!shownPhotoIds().isEmpty() && ids.containsAll(shownPhotoIds()));
    }
}
