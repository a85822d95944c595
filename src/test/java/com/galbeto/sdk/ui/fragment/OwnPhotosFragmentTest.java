/*
 * Tests of the own photo pager, which is reached by tapping the photo on the own profile screen.
 * setUp registers a man, uploads two generated JPEGs and waits through FinishedActions for both
 * uploads and for the profile load started by MainActivity, so every test begins with a two-photo
 * profile. The tests use the toolbar menu items to set the main photo and to remove one, answer
 * the confirm dialog found by its fragment tag, and compare the screen with the server's own
 * profile and the latest toast. jpeg is public and static so that upload files can be made outside
 * this class.
 */
package com.galbeto.sdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.FinishedActions;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestMembers;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.tmpl.bn.ui.capture.CapturePhotoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.ProfileAction;
import tn.phoenix.api.actions.RemovePhotoAction;
import tn.phoenix.api.actions.SetMainPhotoAction;
import tn.phoenix.api.actions.UploadPhotoAction;

/** The own profile's photos: shown from the own profile, set as main, removed after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class OwnPhotosFragmentTest {

    /**
     * All three fields are set in setUp before each test; the activity is the one whose start
     * loaded the profile.
     */
    private DatingApplication app;
    private FinishedActions finished;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        app = (DatingApplication) RuntimeEnvironment.getApplication();
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        // Recording starts before the uploads so that their completions are among those counted by
        // the awaits below.
        finished = FinishedActions.record(app);
        // Two uploads, named upload0 and upload1, are sent asynchronously; the await blocks until
        // both UploadPhotoActions have finished.
        for (int i = 0; i < 2; i++) {
            app.getNetworkManager().executeAsync(new UploadPhotoAction(jpeg(app, "upload" + i)));
        }
        finished.await(UploadPhotoAction.class, 2);
        // Its start loads the own profile, now with both photos.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for that one profile load, so getCurrentUser().getPhotos() holds both photos
        // before any test reads index 1.
        finished.await(ProfileAction.class, 1);
    }

    @Test
    public void ownProfileOpensPhotosWhereMainIsSetAndRemovalIsConfirmed() {
        ViewPager pager = openOwnPhotos();
        assertEquals(2, pager.getAdapter().getCount());
        // Taken before anything changes, so that later comparisons against the server profile use
        // this same photo by equals.
        Photo second = app.getUserManager().getCurrentUser().getPhotos().get(1);
        // The menu actions work on the page shown, so the second photo is selected first.
        pager.setCurrentItem(1);

        // performIdentifierAction runs the item's handler as a tap would.
        menu().performIdentifierAction(ViewIds.photo_action_set_main, 0);
        finished.await(SetMainPhotoAction.class, 1);
        // Compares with the profile as the server holds it, not with the local copy.
        assertEquals(second, FinishedActions.ownProfileOnServer(app).getPrimaryPhoto());

        // Removal first shows a confirm dialog; idling the looper lets that dialog fragment be
        // added before it is looked up.
        menu().performIdentifierAction(ViewIds.photo_action_remove, 0);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = confirmDialog();
        assertTrue(shown(dialog).contains("Remove this photo?"));
        // The positive button confirms, and the wait ends on the toast that reports the removal.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await("photo removed", () -> "The photo was removed.".equals(ShadowToast.getTextOfLatestToast()));
        // The pager is looked up again instead of reusing the earlier reference, and it now has
        // one page.
        assertEquals(1, currentPager().getAdapter().getCount());
        List<Photo> left = FinishedActions.ownProfileOnServer(app).getPhotos();
        assertEquals(1, left.size());
        // The photo removed is the one on the current page, which is the second photo just made
        // main.
        assertFalse(left.contains(second));
    }

    @Test
    public void profileUpdatesAfterTheMainPhotoIsSetStillRefreshTheMenu() {
        openOwnPhotos();
        menu().performIdentifierAction(ViewIds.photo_action_set_main, 0);
        finished.await(SetMainPhotoAction.class, 1);
        // The photos are then removed elsewhere, and the next updates bring none.
        TestMembers.<List<String>>serverRecord(app.getUserManager().getCurrentUserId(), "photoIds").clear();
        // Both profile answers that arrive after the main photo was set carry no photos; the menu
        // must react to each of them.
        for (int i = 0; i < 2; i++) {
            TestMembers.call(ProfileAction.class, () -> app.getNetworkManager().requestProfile());
        }
        ShadowLooper.idleMainLooper();
        // With no photos left, the set-main item is gone from the toolbar menu.
        assertNull(menu().findItem(ViewIds.photo_action_set_main));
    }

    @Test
    public void removalRefusedByTheServerShowsItsMessageAndKeepsThePhoto() {
        // The second photo is removed straight on the server before the screen opens, so the local
        // profile still lists two photos while the server has one.
        Photo second = app.getUserManager().getCurrentUser().getPhotos().get(1);
        RemovePhotoAction elsewhere = new RemovePhotoAction(second);
        app.getNetworkManager().executeAsync(elsewhere);
        // A non-null response marks the removal as answered.
        TestServer.await("photo gone on the server", () -> elsewhere.getResponse() != null);
        // Page 1 is the photo that the server no longer has.
        openOwnPhotos().setCurrentItem(1);

        menu().performIdentifierAction(ViewIds.photo_action_remove, 0);
        ShadowLooper.idleMainLooper();
        confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's refusal text is what the toast shows, and the pager keeps both pages.
        TestServer.await("refusal shown", () -> "No such photo".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, currentPager().getAdapter().getCount());
    }

    @Test
    public void theOwnProfilesUploadPromptLeadsToThePhotoCapture() {
        // Passing true makes the own profile screen show the upload prompt; openOwnPhotos passes
        // false and gets no prompt.
        app.getFragmentMediator().showOwnProfile(true);
        ShadowLooper.idleMainLooper();
        AlertDialog prompt = null;
        // Keeps the last DialogFragment among the activity's fragments; if there is none, prompt
        // stays null and the next line throws.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            prompt = fragment instanceof DialogFragment ? (AlertDialog) ((DialogFragment) fragment).getDialog() : prompt;
        }
        assertEquals(app.getString(com.galbeto.sdk.StringIds.photo_motivation_upload_photo), shown(prompt));

        // Accepting the prompt leads to the photo capture screen as the current fragment.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getCurrentFragment() instanceof CapturePhotoFragment);
    }

    /**
     * Opens the own profile without the prompt, taps its photo and idles after each step so the
     * fragment changes are applied, then checks that the photo pager is current.
     */
    private ViewPager openOwnPhotos() {
        app.getFragmentMediator().showOwnProfile(false);
        ShadowLooper.idleMainLooper();
        activity.findViewById(ViewIds.own_profile_user_photo).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof OwnPhotosFragment);
        return currentPager();
    }

    private ViewPager currentPager() {
        return (ViewPager) activity.findViewById(ViewIds.photos_pager);
    }

    /**
     * The set-main and remove items live on the activity's toolbar menu.
     */
    private android.view.Menu menu() {
        return ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu();
    }

    /**
     * The remove confirmation is found by this fragment tag, and its AlertDialog is returned.
     */
    private AlertDialog confirmDialog() {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("remove_photo_confirm_dialog_tag");
        return (AlertDialog) fragment.getDialog();
    }

    /**
     * String.valueOf turns a null message text into "null" instead of throwing.
     */
    private static String shown(AlertDialog dialog) {
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    /** A small JPEG file in the app's cache, as the crop screen leaves one. */
    public static File jpeg(DatingApplication app, String name) throws IOException {
        // A file with the same name in the cache directory is overwritten.
        File file = new File(app.getCacheDir(), name + ".jpg");
        // A 40 by 40 bitmap compressed as JPEG at quality 90; try-with-resources closes the stream
        // even if compress throws.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
