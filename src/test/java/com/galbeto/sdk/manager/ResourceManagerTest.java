/*
 * Checks how ResourceManager handles pictures and emoji in the running app. An uploaded photo must
 * come back from the server into the own-profile photo pager. Emoji characters in a chat row and
 * in the input field must turn into image spans with their drawables. The photo size picked for a
 * given screen must change with and without WiFi. The photo test chains upload, profile fetch and
 * screen navigation, waiting on FinishedActions between steps so each step sees the result of the
 * one before.
 */
package com.galbeto.sdk.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.DrawableIds;
import com.galbeto.sdk.FinishedActions;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.communications.ChatMessage;
import com.galbeto.sdk.ui.fragment.OwnPhotosFragmentTest;
import com.galbeto.sdk.ui.widget.communication.MessageListItem;
import com.galbeto.sdk.ui.widget.emojismile.EmojiEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import tn.network.core.models.data.PhotoSize;
import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.ProfileAction;
import tn.phoenix.api.actions.UploadPhotoAction;

/** Photos load through Picasso from the server's photo URLs at the size the screen and network allow; emoji show as their drawables. */
@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

    private DatingApplication app;

    @Before
    public void setUp() {
        app = (DatingApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void aPhotoShowsTheImageFetchedFromItsServerUrl() throws Exception {
        TestAccounts.register(TestAccounts.newEmail(), Gender.MALE);
        // Recording starts before the upload so that its finished action is counted.
        FinishedActions finished = FinishedActions.record(app);
        app.getNetworkManager().executeAsync(new UploadPhotoAction(OwnPhotosFragmentTest.jpeg(app, "picasso")));
        finished.await(UploadPhotoAction.class, 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting MainActivity fetches the profile; once that ProfileAction has finished, the
        // profile shown next includes the uploaded photo.
        finished.await(ProfileAction.class, 1);

        app.getFragmentMediator().showOwnProfile(false);
        ShadowLooper.idleMainLooper();
        // Clicking the own photo opens the pager that shows the profile's photos.
        activity.findViewById(ViewIds.own_profile_user_photo).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) activity.findViewById(ViewIds.photos_pager);

        // Picasso hands its results over in batches after a delay, so the clock moves on while waiting.
        TestServer.await("image from the server", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Exactly one page, and it holds the decoded upload.
            return pager.getChildCount() == 1
                    && isUploadedImage(((ImageView) pager.getChildAt(0).findViewById(ViewIds.image_for_switch)).getDrawable());
        });
    }

    @Test
    public void emojiInAChatMessageAndInTheInputShowAsTheirDrawables() {
        // Only created, not set up: the activity serves as the context for the input field.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        MailMessage mail = new MailMessage(MailMessage.MailFolder.INBOX);
        mail.setBody("Hi \uD83D\uDE09 and \u2615");
        MessageListItem row = new MessageListItem(app, true);
        // Binding builds the body text, with each emoji replaced by an image span.
        row.bind(new ChatMessage(mail), null);

        Spanned body = (Spanned) ((TextView) row.findViewById(ViewIds.chat_message_body_text_view)).getText();
        ImageSpan[] spans = body.getSpans(0, body.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        // The first span starts at index 3, right after the three characters of "Hi ".
        assertEquals(3, body.getSpanStart(spans[0]));
        assertEquals(DrawableIds.wink, shadowOf(spans[0].getDrawable()).getCreatedFromResId());
        assertEquals(DrawableIds.coffee, shadowOf(spans[1].getDrawable()).getCreatedFromResId());

        EmojiEditText input = new EmojiEditText(activity);
        // Inserting the emoji at index 1 of the manager's list puts its character sequence into
        // the text with an image span over it.
        input.insertEmoji(app.getResourceManager().getEmojis().get(1));
        ImageSpan[] typed = input.getText().getSpans(0, input.length(), ImageSpan.class);
        assertEquals("\uD83D\uDE0F", input.getText().toString());
        assertEquals(DrawableIds.smirk, shadowOf(typed[0].getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "w720dp-mdpi")
    public void photosDropOneSizeOffWiFi() {
        // With the w720dp-mdpi qualifiers and no WiFi network, the manager picks NORMAL.
        assertEquals(PhotoSize.NORMAL, app.getResourceManager().getPhotoSize());
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Making a connected WiFi network the active one moves the pick one size up, to LARGE.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(PhotoSize.LARGE, app.getResourceManager().getPhotoSize());
    }

    /** The 40 x 40 JPEG uploaded, as decoded, not a placeholder. */
    private static boolean isUploadedImage(Drawable drawable) {
        // A width of 40 matches the uploaded JPEG; any other drawable type or width returns false.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 40;
    }
}
