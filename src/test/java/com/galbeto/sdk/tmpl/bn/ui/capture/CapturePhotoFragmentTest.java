/*
 * Each test turns on the capture-after-registration split through a system property, fixes the
 * device id and grants the camera. It then registers a user and builds MainActivity, which should
 * first show CapturePhotoFragment. The main test plays the whole flow. It fires the preview's
 * surface callbacks, clicks capture, fills the file the crop intent points at with a JPEG, and
 * runs CropImageActivity. It then hands that result back to MainActivity and expects home, one
 * finished upload, and a server profile whose only photo is primary. The other tests cover skip,
 * capture with no working camera, and a denied camera permission.
 */
package com.galbeto.sdk.tmpl.bn.ui.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.SurfaceHolder;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.FinishedActions;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.tmpl.bn.ui.widget.CapturePhotoPreview;
import com.galbeto.sdk.tmpl.ids.ViewIds;
import com.galbeto.sdk.ui.fragment.OwnPhotosFragmentTest;
import com.galbeto.sdk.ui.fragment.home.HomeFragment;
import com.galbeto.sdk.util.crop.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.UploadPhotoAction;

/** The photo capture offered after registration, when MainActivity's conditions hold. */
@RunWith(RobolectricTestRunner.class)
public class CapturePhotoFragmentTest {

    private DatingApplication app;

    @Before
    public void setUp() {
        app = (DatingApplication) RuntimeEnvironment.getApplication();
        // tearDown clears this property again, so the split does not carry over to other test
        // classes in the same JVM.
        System.setProperty("localserver.splits", "CAPTURE_AVATAR_AFTER_REGISTRATION");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // The camera is granted by default, and withoutCameraPermissionNoCaptureIsOffered revokes
        // it itself before anything starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        System.clearProperty("localserver.splits");
    }

    @Test
    public void capturedAndCroppedPhotoBecomesTheMainPhotoThenHomeOpens() throws Exception {
        TestAccounts.register(TestAccounts.newEmail(), Gender.FEMALE);
        // Recording starts before the activity is built, so the upload the flow fires later is
        // counted.
        FinishedActions finished = FinishedActions.record(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(activity.getCurrentFragment() instanceof CapturePhotoFragment);
        CapturePhotoPreview preview = activity.findViewById(ViewIds.camera_preview);
        // The preview's shadow surface holder never creates a surface on its own. Each registered
        // callback is therefore told surfaceCreated by hand, as a real surface would trigger.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }

        activity.findViewById(ViewIds.capture_avatar_btn).performClick();
        // The capture click returns no picture directly. It starts CropImageActivity for a result,
        // and the intent's data Uri names the captured file.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop is expected under exactly this request code, so the result fed back later is
        // matched to it.
        assertEquals(6710, crop.requestCode);
        // The camera stand-in takes an empty picture; a real one would hold the JPEG.
        File captured = new File(crop.intent.getData().getPath());
        Files.copy(OwnPhotosFragmentTest.jpeg(app, "camera").toPath(), captured.toPath(), StandardCopyOption.REPLACE_EXISTING);

        // MainActivity is paused and stopped, as it would be behind the crop screen, before the
        // cropper is set up with the very intent it was started with.
        controller.pause().stop();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropper.findViewById(com.galbeto.sdk.ViewIds.btn_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The cropper's result intent is delivered to MainActivity under the original request
        // intent. restart and resume then bring the activity to the foreground so it handles the
        // result, and the looper is idled so posted fragment changes run.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        controller.restart().resume();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        finished.await(UploadPhotoAction.class, 1);
        // After the upload finishes, the own profile must be read again before its primary photo
        // is set locally. That is awaited, then the server copy is checked.
        TestServer.await("the own profile read again", () -> app.getUserManager().getCurrentUser().getPrimaryPhoto() != null);
        Profile onServer = FinishedActions.ownProfileOnServer(app);
        assertEquals(1, onServer.getPhotos().size());
        // The only photo on the server equals its primary photo, which shows the captured picture
        // became the main photo.
        assertEquals(onServer.getPhotos().get(0), onServer.getPrimaryPhoto());
    }

    @Test
    public void skipLeavesForHomeWithoutAPhoto() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getCurrentFragment() instanceof CapturePhotoFragment);

        activity.findViewById(ViewIds.skip_capture_avatar_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        // Skipping leaves the server profile with no photos at all.
        assertEquals(0, FinishedActions.ownProfileOnServer(app).getPhotos().size());
    }

    @Test
    public void captureWithoutACameraTellsSoAndLeavesForHome() {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Unlike the first test, no surface callbacks are fired before capture is clicked. The
        // capture then fails, a cant_access_camera toast is shown, and the user is moved on to
        // home.
        activity.findViewById(ViewIds.capture_avatar_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(com.galbeto.sdk.tmpl.ids.StringIds.cant_access_camera), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
    }

    @Test
    public void withoutCameraPermissionNoCaptureIsOffered() {
        // The permission is denied before registration and before MainActivity is built, so the
        // capture screen is never offered and home is reached once the looper idles.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
    }
}
