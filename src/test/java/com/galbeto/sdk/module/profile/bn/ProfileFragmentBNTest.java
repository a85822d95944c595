/*
 * One Robolectric test covers opening a member's profile from a search result. It registers a
 * 34-year-old female member with two photos and keeps her login, then registers a male viewer who
 * becomes the current user. The test waits for the payment zones, starts the main screen and taps
 * the first result. It then checks the name, toolbar title, age and location, and that both photo
 * pages are locked for the unpaid viewer. Finally it checks that the server recorded the visit
 * under the viewer's "visits".
 */
package com.galbeto.sdk.module.profile.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestMembers;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.fragment.advancedsearch.BaseGridFragment;
import com.galbeto.sdk.ui.widget.ProgressImageSwitcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.profile.Gender;

/** A user's profile opened from a search result: details, photos and the big-photo lock. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentBNTest {

    @Test
    public void aResultOpensTheProfileWithDetailsAndLockedPhotos() {
        DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
        String her = TestMembers.registerWithPhotos(Gender.FEMALE, 34, 2);
        // Read before the viewer registers, while she is still the current user, so this is her
        // login.
        String login = app.getUserManager().getCurrentUser().getLogin();
        String me = TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        // The wait ensures the VIEW_BIG_PHOTO zone is enabled before any photo page is built.
        TestServer.await("the payment zones", () -> app.getPaymentManager().isZoneEnabled(PaymentZone.VIEW_BIG_PHOTO));
        MainActivity activity = TestMembers.startMain().get();
        BaseGridFragment results = TestMembers.results(activity);
        // She was registered just before the viewer, so she must be at index 0 of the result
        // items.
        assertEquals("the newest member comes first", her, results.items.get(0).getId());

        results.recyclerView.getChildAt(0).findViewById(ViewIds.photo_section).performClick();
        TestServer.await("the profile", () -> TestMembers.content(activity) instanceof ProfileFragmentBN);
        View profile = TestMembers.content(activity).getView();
        ViewPager pager = profile.findViewById(ViewIds.photos_pager);
        // The adapter is set asynchronously; a count of 2 matches the two photos she was
        // registered with.
        TestServer.await("the photos", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        assertEquals(login, ((TextView) profile.findViewById(ViewIds.user_profile_name)).getText().toString());
        assertEquals(login, ((Toolbar) activity.findViewById(ViewIds.toolbar)).getTitle().toString());
        assertEquals("34", ((TextView) profile.findViewById(ViewIds.user_profile_age)).getText().toString());
        assertEquals("Berlin", ((TextView) profile.findViewById(ViewIds.user_profile_location)).getText().toString());
        // ViewPager's default offscreen limit of one keeps the neighbouring page attached. With
        // only two pages, showing page 1 therefore leaves both pages as children.
        pager.setCurrentItem(1);
        TestServer.await("the second page", () -> pager.getChildCount() == 2);
        // Collecting photo ids into a set proves that the two pages show different photos.
        Set<String> shownPhotos = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            Photo photo = ((ProgressImageSwitcher) page.findViewById(ViewIds.item_grid_user_photo)).getPhoto();
            shownPhotos.add(photo.getId());
            assertEquals("unpaid: the photo is locked", View.VISIBLE, page.findViewById(ViewIds.big_photo_banner).getVisibility());
            // Besides the banner, the switch image is disabled, so tapping a locked photo does
            // nothing.
            assertFalse(page.findViewById(ViewIds.image_for_switch).isEnabled());
        }
        assertEquals(2, shownPhotos.size());
        assertEquals(1, pager.getCurrentItem());
        // The "visits" record is a map keyed by the visited member's id, read from the viewer's
        // server-side data.
        assertTrue("the visit is recorded", TestMembers.<Map<String, Long>>serverRecord(me, "visits").containsKey(her));
    }
}
