/*
 * Tests the conversation list and the private chat by running MainActivity under Robolectric
 * against the local test server. Each test first registers accounts through the helpers, and the
 * account registered or logged in last becomes the app's session. It then sends mail as that
 * session, calls showMain, and navigates with the fragment mediator. Server work finishes
 * asynchronously, so every check goes through TestServer.await or an idled main looper instead of
 * asserting at once. The fields app, controller and activity are shared by all helpers, and
 * helpers that read views (chat, listRows, type, click targets) need showMain to have run first.
 * Switching accounts means stopping or destroying the controller before login, then showing the
 * activity again or resuming it.
 */
package com.galbeto.sdk.ui.communications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.R;
import com.galbeto.sdk.TestAccounts;
import com.galbeto.sdk.TestServer;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.manager.InAppNotifierTest;
import com.galbeto.sdk.model.ImageMailMessage;
import com.galbeto.sdk.model.LoginData;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.module.photo.PhotoSendDialog;
import com.galbeto.sdk.service.ActivityService;
import com.galbeto.sdk.service.ActivityServiceTest;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.activity.PaymentActivity;
import com.galbeto.sdk.ui.fragment.home.HomeFragment;
import com.galbeto.sdk.ui.messaging.fragment.CommunicationsFragment;
import com.galbeto.sdk.util.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import tn.network.core.models.data.ImbImage;
import tn.network.core.models.data.chatrooms.MailType;
import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.EnableSafeModeAction;
import tn.phoenix.api.actions.ProfileAction;
import tn.phoenix.api.actions.ServerAction;
import tn.phoenix.api.actions.inappbilling.SendPurchaseOrderAction;
import tn.phoenix.api.actions.payapi.PaymentZoneAction;
import tn.phoenix.api.actions.rpc.SendMailAction;

/**
 * The conversation list and the private chat, driven through MainActivity against the local
 * server; two accounts write to each other, the app holding one session at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    /**
     * Fetched fresh in setUp for every test, so no test sees another's application object.
     */
    private DatingApplication app;
    /**
     * Set only by showMain; tests that change session call pause/stop on it first, and some also
     * destroy it.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Null until showMain runs, so helpers that look up views must not be called before that.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        app = (DatingApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void listShowsTheServersConversationsAndLoadsTheNextPageAtItsEnd() {
        // Sixteen partners is one more than the 15 rows the first page holds, so the last
        // conversation can only arrive with the second page.
        List<Profile> partners = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            partners.add(register(Gender.FEMALE));
        }
        // Registered last, so this account is the session, and every send below comes from it.
        register(Gender.MALE);
        for (Profile partner : partners) {
            send(partner.getId(), "hi " + partner.getLogin());
        }
        showMain();
        app.getFragmentMediator().openChats();
        RecyclerView rows = listRows();
        TestServer.await("first page", () -> rows.getAdapter().getItemCount() == 15);
        // The newest conversation comes first: partners[15] was written to last and sits at row 0.
        assertEquals(partners.get(15).getLogin(), rowName(rows, 0));
        // Scrolling to row 14, the end of the first page, is what asks the server for the next
        // page.
        rows.scrollToPosition(14);
        TestServer.await("second page", () -> rows.getAdapter().getItemCount() == 16);
        // Row 15 must be scrolled into view and laid out before rowName can find its holder.
        rows.scrollToPosition(15);
        ShadowLooper.idleMainLooper();
        // partners[0] got the oldest mail, so it ends up as the 16th and last row.
        assertEquals(partners.get(0).getLogin(), rowName(rows, 15));
    }

    @Test
    public void emptyListShowsTheEmptyViewWhoseButtonOpensTheSearch() {
        // The only account, with no mail at all, so the server returns an empty conversation list.
        register(Gender.MALE);
        showMain();
        app.getFragmentMediator().openChats();
        // The empty view is a sibling of the list inside the list's parent, not a child of the
        // RecyclerView.
        View empty = ((View) listRows().getParent()).findViewById(ViewIds.empty_view);
        TestServer.await("empty view", () -> empty.getVisibility() == View.VISIBLE);
        click(activity.findViewById(ViewIds.start_search_button));
        ShadowLooper.idleMainLooper();
        // The button replaces the communications screen in the content container with the home
        // screen.
        assertTrue(content() instanceof HomeFragment);
    }

    @Test
    public void aMessageToANewPartnerPutsThemOnTopOfTheOpenList() {
        Profile old = register(Gender.FEMALE);
        Profile fresh = register(Gender.FEMALE);
        register(Gender.MALE);
        // Only the old partner has a conversation before the screen opens; the fresh one has none
        // yet.
        send(old.getId(), "hello");
        showMain();
        // Opening the chat with a user also shows the conversation list beside it, which listRows
        // reads.
        app.getFragmentMediator().openChatWithUser(fresh);
        RecyclerView rows = listRows();
        TestServer.await("list", () -> rows.getAdapter().getItemCount() == 1);
        type("nice to meet you");
        // Sending to the fresh partner adds a second row without reopening the list.
        TestServer.await("list update", () -> rows.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals(fresh.getLogin(), rowName(rows, 0));
        assertEquals(old.getLogin(), rowName(rows, 1));
    }

    @Test
    public void thePollBringsWhatThePartnerWritesToTheBannerTheOpenListAndTheOpenChat() throws Exception {
        // The emails are kept so that the accounts can later act through
        // ActivityServiceTest.postAs.
        String emailOld = TestAccounts.newEmail();
        Profile old = register(emailOld, Gender.FEMALE);
        String emailB = TestAccounts.newEmail();
        Profile b = register(emailB, Gender.FEMALE);
        // The session account, registered last; B writes to it and the old partner reads its mail.
        Profile a = register(Gender.MALE);
        send(old.getId(), "hello");
        showMain();
        app.getFragmentMediator().openChats();
        RecyclerView rows = listRows();
        TestServer.await("list", () -> rows.getAdapter().getItemCount() == 1);
        // B writes from another device; the poll takes what the server pushed
        writeAs(emailB, a.getId(), "Are you there?");
        // The banner, the new row and the open chat all appear only after this poll.
        poll();
        TestServer.await("banner", () -> InAppNotifierTest.banner(activity) != null);
        // The banner shows the message body itself.
        assertEquals("Are you there?", ((TextView) InAppNotifierTest.banner(activity).findViewById(ViewIds.text)).getText().toString());
        TestServer.await("list update", () -> rows.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        // B's fresh message puts B above the old partner.
        assertEquals(b.getLogin(), rowName(rows, 0));
        assertEquals(old.getLogin(), rowName(rows, 1));
        // Row 0 is B now, so this opens the chat with B holding B's first message.
        click(rows.getChildAt(0));
        TestServer.await("chat", () -> chat() != null && chat().messages.size() == 1);
        writeAs(emailB, a.getId(), "Hello again");
        poll();
        // A poll while the chat is open appends to it; index 1 is the newer message.
        TestServer.await("the open chat", () -> chat().messages.size() == 2);
        assertEquals("Hello again", chat().messages.get(1).getMessage().getBody());
        // the old partner reads my mail on another device; the poll takes the receipt
        assertTrue(stored(old.getId()).get(0).isUnread());
        // The old partner marks as read everything from the session account, which is A.
        ActivityServiceTest.postAs(emailOld, "markMessagesRead", "{\"userId\":\"" + a.getId() + "\"}");
        poll();
        TestServer.await("read receipt", () -> !stored(old.getId()).get(0).isUnread());
    }

    @Test
    public void aSwipedConversationLeavesTheListTheServerAndTheDatabase() {
        // The partner is registered first and the session account last, so the conversation below
        // belongs to the session.
        Profile partner = register(Gender.FEMALE);
        register(Gender.MALE);
        send(partner.getId(), "hi");
        showMain();
        app.getFragmentMediator().openChats();
        RecyclerView rows = listRows();
        TestServer.await("list", () -> rows.getAdapter().getItemCount() == 1);
        // Row 0 is the only conversation; swipe drags it most of the way across the list.
        swipe(rows.getChildAt(0));
        View empty = ((View) rows.getParent()).findViewById(ViewIds.empty_view);
        TestServer.await("deleted", () -> rows.getAdapter().getItemCount() == 0 && empty.getVisibility() == View.VISIBLE);
        // The local database must also drop every stored message with the partner.
        awaitStored(partner.getId(), 0);
        // Reopening the list asks the server again, so an empty view here shows the server deleted
        // it as well.
        app.getFragmentMediator().openChats();
        View emptyAgain = ((View) listRows().getParent()).findViewById(ViewIds.empty_view);
        TestServer.await("empty on the server", () -> emptyAgain.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aChatOpenedFromTheListShowsBothSidesMarksThemReadAndStoresThem() {
        String emailA = TestAccounts.newEmail();
        // A is registered first; B, registered last, is the session that writes to A.
        Profile a = register(emailA, Gender.FEMALE);
        Profile b = register(Gender.MALE);
        send(a.getId(), "how are you?");
        // Switches the session to A, so the reply below goes from A to B and the screen is shown
        // as A.
        login(emailA, a);
        send(b.getId(), "fine, thanks");
        showMain();
        app.getFragmentMediator().openChats();
        RecyclerView rows = listRows();
        TestServer.await("list", () -> rows.getAdapter().getItemCount() == 1);
        click(rows.getChildAt(0));
        // Both sides are loaded, oldest first: B's question, then A's answer.
        TestServer.await("chat", () -> chat() != null && chat().messages.size() == 2);
        assertEquals(b.getId(), chat().profile.getId());
        assertEquals("how are you?", chat().messages.get(0).getMessage().getBody());
        // From A's side, B's message is incoming (TYPE_INBOX) and A's own reply is outgoing
        // (TYPE_OUTBOX).
        assertEquals(ActiveChatAdapter.TYPE_INBOX, chat().adapter.getItemViewType(0));
        assertEquals(ActiveChatAdapter.TYPE_OUTBOX, chat().adapter.getItemViewType(1));
        assertTrue(screenText().contains("how are you?") && screenText().contains("fine, thanks"));
        // read on the server: the own profile's unread mail count drops to 0 once the chat is open
        TestServer.await("read", () -> {
            // Each try fetches the profile again and waits for the answer, so the counter checked
            // below is fresh.
            answered(ProfileAction.class, app.getNetworkManager()::requestProfile);
            return app.getUserManager().getCurrentUser().getActivityCounters().mail == 0;
        });
        // Both messages of the open chat end up in the local database.
        awaitStored(b.getId(), 2);
    }

    @Test
    public void scrollingToTheTopLoadsOlderPagesOneAfterAnother() {
        Profile a = register(Gender.FEMALE);
        register(Gender.MALE);
        for (int i = 0; i < 45; i++) {
            // 45 messages at 20 per page give pages of 20, 20 and 5, so the chat grows 20 → 40 →
            // 45.
            send(a.getId(), "message " + i);
        }
        // The sent messages are stored on this device; the first fetch keeps only the newest page.
        app.getNetworkManager().requestMessages(a.getId(), 0);
        // The database is cut down to the newest 20, so the rest must come from the older-page
        // requests.
        awaitStored(a.getId(), 20);
        showMain();
        app.getFragmentMediator().openChatWithUser(a);
        TestServer.await("newest page", () -> chat() != null && chat().messages.size() == 20);
        scrollToTopUntil(40);
        scrollToTopUntil(45);
        // Messages are ordered oldest first, so after the last page the very first one sent sits
        // at index 0.
        assertEquals("message 0", chat().messages.get(0).getMessage().getBody());
        // Pages loaded by scrolling are stored too, so all 45 end up on the device.
        awaitStored(a.getId(), 45);
    }

    /**
     * Scrolls to the top, as a reader would again and again, until the chat holds that many
     * messages: the first row shown asks for the next older page while none is pending.
     */
    private void scrollToTopUntil(int count) {
        TestServer.await(count + " messages", () -> {
            if (chat().messages.size() < count) {
                // Scrolling alone does not bind again a row that is already on screen at the top.
                chat().recyclerView.scrollToPosition(0);
                // Marking row 0 as changed makes the adapter bind it again, and that binding is
                // what asks for the next page; the loop repeats it on every await tick until the
                // count is reached.
                chat().recyclerView.getAdapter().notifyItemChanged(0);
            }
            return chat().messages.size() >= count;
        });
    }

    @Test
    public void typedTextReachesThePartnerAndEmptyTextIsNotSent() {
        String emailA = TestAccounts.newEmail();
        Profile a = register(emailA, Gender.FEMALE);
        Profile b = register(Gender.MALE);
        showMain();
        app.getFragmentMediator().openChatWithUser(a);
        TestServer.await("chat", () -> chat() != null);
        AtomicInteger sends = new AtomicInteger();
        // The listener counts every SendMailAction the network manager reports, to prove the empty
        // text caused no request.
        app.getNetworkManager().registerRPCActions(new Object() {
            void onRPCAction(SendMailAction action) {
                sends.incrementAndGet();
            }
        });
        // Empty text with a tap on send; the count checked below shows it made no request.
        type("");
        type("Hello A");
        TestServer.await("sent", () -> chat().messages.size() == 1);
        // Waits a further 300 ms so that a late second send would still be counted.
        long quiet = System.currentTimeMillis() + 300;
        TestServer.await("no other answer", () -> System.currentTimeMillis() > quiet);
        assertEquals(1, sends.get());
        // The input box is cleared after a successful send.
        assertEquals("", ((TextView) activity.findViewById(ViewIds.sender_edit_text)).getText().toString());
        assertTrue(screenText().contains("Hello A"));
        // The activity is torn down before the session changes to A, so its screens do not act for
        // the new account.
        controller.pause().stop().destroy();
        login(emailA, a);
        // As A, fetches the conversation with B; the one mail must arrive in A's INBOX folder.
        app.getNetworkManager().requestMessages(b.getId(), 0);
        TestServer.await("received", () -> app.getMailManager().getItems().size() == 1
                && app.getMailManager().getItems().get(0).getFolder() == MailMessage.MailFolder.INBOX);
        assertEquals("Hello A", app.getMailManager().getItems().get(0).getBody());
    }

    @Test
    public void unpaidStickersOpenThePaymentScreenAndUnpaidPhotosTheUpgradeBanner() {
        // The session is the freshly registered, unpaid male account.
        Profile a = register(Gender.FEMALE);
        register(Gender.MALE);
        showMain();
        app.getFragmentMediator().openChatWithUser(a);
        TestServer.await("chat", () -> chat() != null);
        // Calls the chat's listener directly; for an unpaid member this starts PaymentActivity
        // instead of sending.
        chat().getListener().sendStickerMessage("sticker_7");
        Intent payment = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        View banner = activity.findViewById(ViewIds.up_to_send_photo_banner);
        // The upgrade banner stays hidden until the photo button is tapped.
        assertEquals(View.GONE, banner.getVisibility());
        click(activity.findViewById(ViewIds.sender_photos_button));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Neither attempt added a message to the chat.
        assertTrue(chat().messages.isEmpty());
    }

    @Test
    public void aPaidMemberSendsASmileyAStickerAndAPhotoThatThePartnerReceivesAndViews() throws Exception {
        String emailA = TestAccounts.newEmail();
        Profile a = register(emailA, Gender.FEMALE);
        Profile b = register(Gender.MALE);
        // Must come after register and before showMain, so the screen is built for a paid account
        // with photo sending allowed.
        becomePaid();
        showMain();
        app.getFragmentMediator().openChatWithUser(a);
        // The smileys button is only clicked once it is actually shown inside the chat view.
        TestServer.await("smileys button", () -> chat() != null && chat().chatView.findViewById(ViewIds.sender_smiles_button).isShown());
        View smiles = activity.findViewById(ViewIds.sender_smiles_button);
        click(smiles);
        // Page 0 holds the smileys; cell 0 puts its smiley into the input box instead of sending
        // it.
        pick(0, 0);
        assertEquals("\uD83D\uDE09", ((TextView) activity.findViewById(ViewIds.sender_edit_text)).getText().toString());
        click(activity.findViewById(ViewIds.sender_send_message_button));
        TestServer.await("smiley", () -> chat().messages.size() == 1);
        View picker = activity.findViewById(ViewIds.smile_pager_holder);
        // Sending the message closes the picker.
        assertEquals(View.GONE, picker.getVisibility());
        click(smiles);
        // Page 1 holds the stickers; a tap sends the sticker at once, without the send button, as
        // bubble 1.
        pick(1, 6);
        TestServer.await("sticker", () -> chat().recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.GONE, picker.getVisibility());
        ImageView sticker = (ImageView) chat().recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.sticker);
        // Cell 6, the seventh sticker, is drawn from R.drawable.sticker_7, the same name that is
        // sent as the message body.
        assertEquals(R.drawable.sticker_7, shadowOf(sticker.getDrawable()).getCreatedFromResId());
        sendPhoto();
        TestServer.await("photo", () -> chat().recyclerView.findViewHolderForAdapterPosition(2) != null);
        // A photo bubble hides the text body view.
        assertEquals(View.GONE, chat().recyclerView.findViewHolderForAdapterPosition(2).itemView
                .findViewById(ViewIds.chat_message_body_text_view).getVisibility());
        controller.pause().stop().destroy();
        login(emailA, a);
        showMain();
        // Now as A, opens the chat with B to see what arrived.
        app.getFragmentMediator().openChatWithUser(b);
        // B's copies are stored on this device too; the inbox folder comes only from the server's answer
        TestServer.await("received", () -> chat() != null && chat().messages.size() == 3
                && app.getMailManager().getItems().size() == 3 && app.getMailManager().getItems().stream()
                .allMatch(mail -> mail.getFolder() == MailMessage.MailFolder.INBOX));
        assertEquals("\uD83D\uDE09", chat().messages.get(0).getMessage().getBody());
        assertEquals(MailType.STICKER, chat().messages.get(1).getMessage().getType());
        assertEquals("sticker_7", chat().messages.get(1).getMessage().getBody());
        assertEquals(MailType.IMB_IMAGE, chat().messages.get(2).getMessage().getType());
        RecyclerView bubbles = chat().recyclerView;
        // The last bubble on screen is the photo; tapping it opens the photo viewer.
        click(bubbles.getChildAt(bubbles.getChildCount() - 1));
        ShadowLooper.idleMainLooper();
        assertTrue(content() instanceof ActiveChatPhotosFragment);
        // The counter reads 1/1: the viewer is on the first of one photo in this chat.
        assertEquals("1/1", ((TextView) activity.findViewById(ViewIds.photos_counter)).getText().toString());
        // The time label starts with the sender's login and a comma.
        assertTrue(((TextView) activity.findViewById(ViewIds.chat_message_time)).getText().toString()
                .startsWith(b.getLogin() + ", "));
        // Leaving for the list and going back must restore the viewer on the same photo.
        app.getFragmentMediator().openChats();
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("1/1", ((TextView) activity.findViewById(ViewIds.photos_counter)).getText().toString());
    }

    @Test
    public void aPhotoOnlyStoredOnTheDeviceOpensInThePhotoViewerWithThePartnersStoredChoice() {
        Profile a = register(Gender.FEMALE);
        Profile b = register(Gender.MALE);
        showMain();
        // An INBOX image from A to B that exists only in the database and never went through the
        // server.
        ImageMailMessage photo = new ImageMailMessage(MailMessage.MailFolder.INBOX);
        photo.setId("stored-photo");
        photo.setSenderId(a.getId());
        photo.setRecipientId(b.getId());
        photo.setTime(System.currentTimeMillis());
        // Only the full-size address is set; the viewer needs nothing else to open the photo.
        photo.setImbImage(JsonUtils.getGson().fromJson("{\"fullSize\":\"http://127.0.0.1/photo.png\"}", ImbImage.class));
        app.getDatabaseManager().getMailDao().save(photo, result -> { });
        // A's photos are stored as always shown, and the viewer should reflect that choice.
        app.getDatabaseManager().getMessengerRestrictionDao().setOpenAllPhotos(a.getId(), true);
        awaitStored(a.getId(), 1);
        // The mail manager does not hold the photo, so the viewer has to load it from the database
        // by its id.
        assertNull(app.getMailManager().findById(photo.getId()));
        ActiveChatPhotosFragment viewer = new ActiveChatPhotosFragment();
        Bundle args = new Bundle();
        // The viewer reads the message id from the "message_id" argument.
        args.putString("message_id", photo.getId());
        viewer.setArguments(args);
        app.getFragmentMediator().showFragment(viewer, true);
        ShadowLooper.idleMainLooper();
        TextView counter = activity.findViewById(ViewIds.photos_counter);
        TestServer.await("photo", () -> "1/1".equals(counter.getText().toString()));
        assertTrue(((TextView) activity.findViewById(ViewIds.chat_message_time)).getText().toString()
                .startsWith(a.getLogin() + ", "));
        View checkbox = activity.findViewById(ViewIds.always_show_photos_checkbox);
        // Because the choice is already stored, the "always show photos" checkbox is hidden.
        TestServer.await("the stored choice", () -> checkbox.getVisibility() == View.GONE);
    }

    @Test
    public void aPhotoToAMemberInSafeModeIsNotSentAndTheSafeModeDialogShows() throws Exception {
        String emailA = TestAccounts.newEmail();
        Profile a = register(emailA, Gender.FEMALE);
        String emailB = TestAccounts.newEmail();
        Profile b = register(emailB, Gender.MALE);
        becomePaid();
        showMain();
        app.getFragmentMediator().openChatWithUser(a);
        // Photo chat with A is allowed at first, so the block below can only come from safe mode.
        TestServer.await("chat", () -> chat() != null && chat().profile.isPhotoChatAvailable());
        // meanwhile A turns safe mode on
        controller.pause().stop();
        login(emailA, a);
        // As A, turns safe mode on and waits for the server to answer.
        answered(EnableSafeModeAction.class, app.getNetworkManager()::enableSafeMode);
        login(emailB, b);
        controller.start().resume();
        sendPhoto();
        // The safe mode dialog's text is looked for in the window and in the latest dialog.
        TestServer.await("dialog", () -> screenText().contains("Turn on safe mode"));
        // The refused photo is not added to the chat.
        assertTrue(chat().messages.isEmpty());
    }

    @Test
    public void theChatMenuBlocksAndUnblocksAndReportsAndTheReportIsCancelled() {
        Profile a = register(Gender.FEMALE);
        register(Gender.MALE);
        showMain();
        app.getFragmentMediator().openChatWithUser(a);
        // The menu is read only after the partner's profile has finished loading.
        TestServer.await("chat", () -> chat() != null && chat().profile.isInited());
        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        // menuTitle rebuilds the menu first, so the title matches the current block state.
        assertEquals("Block", menuTitle(toolbar, ViewIds.profile_menu_action_block));
        assertTrue(toolbar.getMenu().performIdentifierAction(ViewIds.profile_menu_action_block, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("The user is blocked.", ShadowToast.getTextOfLatestToast());
        // Blocking updates the user manager's block state, and the menu title then flips to
        // Unblock.
        assertTrue(app.getUserManager().isBlocked(a.getId()));
        assertEquals("Unblock", menuTitle(toolbar, ViewIds.profile_menu_action_block));
        assertTrue(toolbar.getMenu().performIdentifierAction(ViewIds.profile_menu_action_block, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("The user is unblocked.", ShadowToast.getTextOfLatestToast());
        assertFalse(app.getUserManager().isBlocked(a.getId()));

        View popup = activity.findViewById(ViewIds.reported_user_popup);
        assertTrue(toolbar.getMenu().performIdentifierAction(ViewIds.profile_menu_action_report, 0));
        // Reporting shows the reported-user popup and flags the partner's profile.
        TestServer.await("reported", () -> popup.getVisibility() == View.VISIBLE);
        assertTrue(app.getUserManager().getProfile(a.getId()).isReportedUser());
        // Cancelling hides the popup and clears the reported flag.
        click(activity.findViewById(ViewIds.cancel_report));
        TestServer.await("report cancelled", () -> popup.getVisibility() == View.GONE);
        assertFalse(app.getUserManager().getProfile(a.getId()).isReportedUser());
    }

    @Test
    public void offlineTheChatMenuStillBlocks() {
        Profile a = register(Gender.FEMALE);
        register(Gender.MALE);
        showMain();
        // With no active network, the ConnectivityManager reports the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.getFragmentMediator().openChatWithUser(a);
        TestServer.await("chat", () -> chat() != null);
        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        assertEquals("Block", menuTitle(toolbar, ViewIds.profile_menu_action_block));
        // Blocking still succeeds offline, with the same toast and title flip as online.
        assertTrue(toolbar.getMenu().performIdentifierAction(ViewIds.profile_menu_action_block, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("The user is blocked.", ShadowToast.getTextOfLatestToast());
        assertEquals("Unblock", menuTitle(toolbar, ViewIds.profile_menu_action_block));
    }

    // ---- helpers

    private Profile register(Gender gender) {
        // Uses a fresh email for every call, so each call creates a new account.
        return register(TestAccounts.newEmail(), gender);
    }

    /**
     * Waits for the payment zones that each new session loads (TestAccounts.register itself returns
     * at once while another account is logged in), so no earlier account's answer comes later.
     */
    private Profile register(String email, Gender gender) {
        answered(PaymentZoneAction.class, () -> TestAccounts.register(email, gender));
        // Returns the session's profile once the zones have arrived; the tests treat it as the
        // account just registered.
        return app.getUserManager().getCurrentUser();
    }

    private void login(String email, Profile account) {
        // Logs in with the shared test password that TestAccounts uses for every account.
        LoginData data = new LoginData();
        data.setEmailOrPhone(email);
        data.setPassword(TestAccounts.PASSWORD);
        answered(PaymentZoneAction.class, () -> app.getNetworkManager().login(data));
        // Fails the test unless the session has really switched to the given account.
        assertTrue(app.getUserManager().isCurrentUser(account.getId()));
    }

    /** Makes the request and waits for the server's answer to an action of the type. */
    private void answered(Class<?> type, Runnable request) {
        // Set to true once, then stays true for the rest of the wait.
        AtomicBoolean answered = new AtomicBoolean();
        Object listener = new Object() {
            void onServerAction(ServerAction<?> action) {
                // compareAndSet from false keeps a true value: later answers of other types cannot
                // reset it, and an answer of another type before it only writes false over false.
                answered.compareAndSet(false, type.isInstance(action));
            }
        };
        // Registered before the request runs, so an answer that comes back at once is not missed.
        app.getNetworkManager().registerServerActions(listener);
        request.run();
        TestServer.await(type.getSimpleName(), answered::get);
        // Unregistered afterwards so listeners do not pile up across helper calls.
        app.getNetworkManager().unregisterAllServerActions(listener);
    }

    /** Sends a text through the mail manager, as the chat does, and waits for the server's id. */
    private void send(String recipientId, String body) {
        // Built like the chat's own outgoing text: a SENT folder message from the session account.
        MailMessage message = new MailMessage(MailMessage.MailFolder.SENT);
        message.setType(MailType.DEFAULT);
        message.setSubject("");
        message.setBody(body);
        message.setRecipientId(recipientId);
        message.setSenderId(app.getUserManager().getCurrentUserId());
        message.setTime(System.currentTimeMillis());
        // Marked unread, which is why the read-receipt test finds its stored copy unread at first.
        message.setUnread(true);
        app.getMailManager().sendMessage(message, CommunicationType.MAIL);
        // The id is only set once the server has answered, so returning here means the mail exists
        // on the server.
        TestServer.await("sent " + body, () -> message.getId() != null);
    }

    /** Another member writes from another device. */
    private static void writeAs(String email, String recipientId, String body) throws Exception {
        // The mail is posted as another account from outside the app, so the app only learns of it
        // through a poll.
        ActivityServiceTest.postAs(email, "sendMail", "{\"recipientId\":\"" + recipientId + "\",\"body\":\"" + body + "\"}");
    }

    /** The alarm's poll of the server. */
    private static void poll() {
        // Each call builds a new ActivityService and delivers one start command, as the alarm
        // does.
        Robolectric.buildService(ActivityService.class).create().startCommand(0, 1);
    }

    /** The conversation with the partner as stored in the app's database. */
    private void awaitStored(String partnerId, int count) {
        // Reads the database again on every await tick until it holds exactly count messages.
        TestServer.await(count + " stored", () -> stored(partnerId).size() == count);
    }

    private List<MailMessage> stored(String partnerId) {
        AtomicReference<List<MailMessage>> rows = new AtomicReference<>();
        // The DAO hands its result to a callback; the shared reference carries the list back to
        // this thread.
        app.getDatabaseManager().getMailDao().loadMessagesWithUser(partnerId, result -> rows.set(result.data));
        // Blocks the caller until the callback has delivered a list.
        while (rows.get() == null) {
            Thread.yield();
        }
        return rows.get();
    }

    /** The test's own purchase order makes the current account paid. */
    private void becomePaid() {
        // nanoTime makes every order id different, so each call places a new purchase.
        answered(SendPurchaseOrderAction.class, () -> app.getNetworkManager().sendPurchaseOrder("{\"orderId\":\"order"
                + System.nanoTime() + "\",\"productId\":\"membership.30\",\"purchaseToken\":\"token\","
                + "\"packageName\":\"com.galbeto.sdk\",\"purchaseState\":0}", "signature"));
        // Refreshes the profile after the purchase so that isPaid reflects it.
        answered(ProfileAction.class, app.getNetworkManager()::requestProfile);
        // Reloads the payment zones, which decide whether photo sending is available.
        answered(PaymentZoneAction.class, app.getNetworkManager()::requestPaymentZones);
        assertTrue(app.getUserManager().getCurrentUser().isPaid() && app.getPaymentManager().isPhotoSendAvailable());
    }
    private void showMain() {
        // setup runs the activity through create, start and resume so its views exist.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the work the activity posted while starting, before any test looks at its views.
        ShadowLooper.idleMainLooper();
    }

    /** The photo button, then the gallery entry of the dialog; the gallery answers with a picture. */
    private void sendPhoto() throws Exception {
        File picture = File.createTempFile("picture", ".png");
        // A real 8×8 PNG, so the app can open and read the chosen picture.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        click(activity.findViewById(ViewIds.sender_photos_button));
        ShadowLooper.idleMainLooper();
        // The dialog is found by its tag, the simple name of PhotoSendDialog.
        PhotoSendDialog dialog = (PhotoSendDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(PhotoSendDialog.class.getSimpleName());
        assertNotNull(dialog);
        click(dialog.getView().findViewById(ViewIds.send_from_gallery_btn));
        ShadowActivity shadow = shadowOf(activity);
        // Tapping the gallery entry starts a GET_CONTENT activity for a result; nothing actually
        // opens.
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Answers as the gallery would, with the temporary file's URI as the chosen picture.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Taps the cell of the picker's page: the smileys (0) or the stickers (1). */
    private void pick(int page, int cell) {
        ShadowLooper.idleMainLooper();
        // The pager is the first child of the picker holder; each page below it is tagged with its
        // Integer index.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(ViewIds.smile_pager_holder)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The tag is an Object, so the page number is boxed and compared with equals.
            if (Integer.valueOf(page).equals(pager.getChildAt(i).getTag())) {
                GridView grid = (GridView) pager.getChildAt(i);
                // Clicks the cell by its position and adapter id, just as a tap on that grid cell
                // would.
                grid.performItemClick(grid.getChildAt(cell), cell, grid.getItemIdAtPosition(cell));
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private void type(String text) {
        ((TextView) activity.findViewById(ViewIds.sender_edit_text)).setText(text);
        click(activity.findViewById(ViewIds.sender_send_message_button));
        ShadowLooper.idleMainLooper();
    }

    /** A finger drags the row to the left across the list. */
    private static void swipe(View row) {
        long time = SystemClock.uptimeMillis();
        RecyclerView list = (RecyclerView) row.getParent();
        // The drag runs along the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        // Starts at 90% of the list's width; on a 1000 px list, at x = 900.
        float x = list.getWidth() * 0.9f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, each 8% further left: on 1000 px, x goes 820, 740 … 100, ten milliseconds
        // apart.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE,
                    x - step * list.getWidth() * 0.08f, y, 0));
        }
        // Lifts at 10% of the width after 120 ms, a drag of 80% of the list, fast enough to count
        // as a swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x - list.getWidth() * 0.8f, y, 0));
        // Runs two seconds of main-looper time so the swipe animation and the delete that follows
        // can finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static void click(View view) {
        // checkedPerformClick refuses a view that is not shown or not enabled, and the assert
        // fails when no click listener handled the tap.
        assertTrue(shadowOf(view).checkedPerformClick());
        ShadowLooper.idleMainLooper();
    }

    private Fragment content() {
        // The fragment currently in the activity's content container, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.content_container);
    }

    private ActivePrivateChatFragment chat() {
        Fragment screen = content();
        // Null unless the communications screen is showing; its chat pane then holds the private
        // chat fragment, which is cast without a check.
        return screen instanceof CommunicationsFragment ? (ActivePrivateChatFragment) screen.getChildFragmentManager()
                .findFragmentById(ViewIds.communications_content_container) : null;
    }

    private RecyclerView listRows() {
        // Runs pending fragment transactions first, so the list fragment and its view exist.
        ShadowLooper.idleMainLooper();
        // Assumes the content fragment has a list fragment in its communications list container.
        return (RecyclerView) content().getChildFragmentManager().findFragmentById(ViewIds.communications_list_container)
                .getView().findViewById(android.R.id.list);
    }

    private static String rowName(RecyclerView rows, int position) {
        // The row must be laid out at this position, which is why tests scroll to a row before
        // reading it.
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(ViewIds.chat_item_screenname)).getText().toString();
    }

    private String menuTitle(Toolbar toolbar, int id) {
        // Makes the activity rebuild its options menu, so the item's title reflects the current
        // state.
        activity.supportInvalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        return toolbar.getMenu().findItem(id).getTitle().toString();
    }

    private String screenText() {
        StringBuilder text = new StringBuilder();
        describe(activity.getWindow().getDecorView(), text);
        // Dialogs are separate windows, so the latest one is read too while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            describe(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // Views that are GONE or INVISIBLE are skipped together with everything inside them, so
        // only visible text is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each visible text goes on its own line, so callers can search for a phrase with
            // contains.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
