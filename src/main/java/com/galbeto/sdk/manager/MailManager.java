/*
 * Keeps the in-memory list of mail messages, mirrors it into a MailDao, and turns server messages
 * and send replies into MailMessage objects. Pushes and replies arrive at the onServerAction and
 * onRPCAction overloads registered with the NetworkManager. Conversation pages pass through the
 * DAO to LoadMessagesTask, which converts them here and calls addAll. DAO save callbacks post
 * MailSavedEvent. A message that needs payment waits in pendingMessage until sendPendingMessage
 * sends it again.
 */
package com.galbeto.sdk.manager;

import android.content.Context;
import android.support.annotation.UiThread;
import android.widget.Toast;

import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.database.DatabaseManager;
import com.galbeto.sdk.database.MailDao;
import com.galbeto.sdk.event.AppResetEvent;
import com.galbeto.sdk.event.ErrorEvent;
import com.galbeto.sdk.event.LogoutEvent;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.model.ImageMailMessage;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.model.StickerMailMessage;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.ui.communications.CommunicationType;
import com.galbeto.sdk.ui.dialog.PostPaymentAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tn.network.core.models.data.ImageMailMessagePhoenix;
import tn.network.core.models.data.MailMessagePhoenix;
import tn.network.core.models.data.ReadMessages;
import tn.network.core.models.data.chatrooms.MailType;
import tn.network.core.models.data.chatrooms.SendPrivateMessageResult;
import tn.network.core.models.data.chatrooms.SendPrivatePhotoMessageResult;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.network.core.models.data.profile.Profile;
import tn.network.core.rpc.RPCResult;
import tn.phoenix.api.actions.MessagesAction;
import tn.phoenix.api.actions.rpc.DeleteConversationAction;
import tn.phoenix.api.actions.rpc.SendMailAction;
import tn.phoenix.api.actions.rpc.SendMailBaseAction;
import tn.phoenix.api.actions.rpc.SendPhotoMessageAction;
import tn.phoenix.api.actions.rpc.SendStickerMessageAction;

public class MailManager extends BasicNotificationManager<MailMessage> {

    /**
     * Created lazily by getInstance; the context passed on the first call is the one kept.
     */
    private static MailManager instance;
    protected NetworkManager networkManager;
    /**
     * Message waiting for payment: set for an unpaid sticker or a send refused with a behaviour
     * banner, cleared by sendPendingMessage and clearMessages.
     */
    protected MailMessage pendingMessage;

    private PreferenceStore preferences;
    private MailDao mailDao;
    protected Context context;

    /**
     * Key used with ErrorEvent.clear after a successful page of messages arrives.
     */
    private final String tag = MailManager.class.getName();

    protected MailManager(Context context) {
        super(context);

        this.context = context;

        mailDao = app.getDatabaseManager().getMailDao();
        preferences = app.getAppPreferences();
        networkManager = app.getNetworkManager();

        // ProfileUpdatedEvent reloads stored messages and AppResetEvent empties the cache.
        app.getEventBus().register(this, ProfileUpdatedEvent.class, AppResetEvent.class);

        // Lets the NetworkManager deliver server messages, RPC replies and server action results
        // to the matching handler methods below.
        app.getNetworkManager().registerServerMessages(this);
        app.getNetworkManager().registerRPCActions(this);
        app.getNetworkManager().registerServerActions(this);

        app.getEventBus().register(this, LogoutEvent.class);
    }

    public static MailManager getInstance(Context context) {
        if (instance == null) {
            instance = new MailManager(context);
        }
        return instance;
    }

    public void onEvent(ProfileUpdatedEvent event) {
        loadMessages();
    }

    public void onEvent(AppResetEvent event) {
        clearMessages();
    }

    protected void clearMessages() {
        messages.clear();
        pendingMessage = null;
    }

    @Override
    protected Comparator<MailMessage> getComparator() {
        return new MailComparator();
    }

    private void loadMessages() {
        mailDao.load(dataListener);
    }

    /**
     * Saves only when the base class actually added the message, so a duplicate is neither stored
     * twice nor followed by a MailSavedEvent.
     */
    public boolean addIfAbsent(MailMessage message) {
        if (super.addIfAbsent(message)) {
            mailDao.save(message, new MailSavedCallback(this));
            return true;
        } else {
            return false;
        }
    }

    protected boolean isNotSentFolder(MailMessage message) {
        // A null folder counts as not SENT.
        return !(message.getFolder() == MailMessage.MailFolder.SENT);
    }

    @UiThread
    @Override
    public boolean addAll(final List<MailMessage> messages) {
        // The whole list goes to saveAll before the in-memory merge, whether or not the base
        // addAll treats each message as new.
        mailDao.saveAll(messages, new MailListSavedCallback(this));

        return super.addAll(messages);
    }

    public void add(MailMessage mail) {
        // Inserted without a callback, so no MailSavedEvent follows.
        mailDao.insert(mail);
        super.add(mail);
    }

    @Override
    public void removeAll(List<MailMessage> messages) {
        mailDao.deleteAll(messages);
        super.removeAll(messages);
    }

    public static void swapParticipantId(MailMessage message, Profile profile) {
        if (message.getSenderId().equals(profile.getId())) {
            message.setSenderId(profile.getId());
        } else {
            message.setRecipientId(profile.getId());
        }
    }

    public void sendMessage(MailMessage message, CommunicationType source) {
        networkManager.sendMail(message);
    }

    /**
     * Paid users send the sticker at once; for others it is parked in pendingMessage while the
     * payment screen opens for the recipient.
     */
    public void sendOrRequestPayment(MailMessage msg) {
        if (app.getUserManager().getCurrentUser().isPaid()) {
            networkManager.sendStickerMessage(msg);
        } else {
            pendingMessage = msg;
            app.getPaymentManager().showPayment(PaymentZone.SIDE_MENU, msg.getRecipientId());
        }
    }

    public void sendImageMessage(ImageMailMessage msg) {
        networkManager.sendPhotoMessage(msg);
    }

    /**
     * Keeps input order and drops messages rejected by isValidMessage, so the result can be
     * shorter than the input; LoadMessagesTask compares the two sizes to decide whether to clear
     * the stored conversation.
     */
    @UiThread
    public List<MailMessage> convertMessages(List<MailMessagePhoenix> mails) {
        List<MailMessage> messages = new ArrayList<>(mails.size());
        for (MailMessagePhoenix item : mails) {
            if (isValidMessage(item)) {
                messages.add(convertMessage(item));
            }
        }
        return messages;
    }

    @UiThread
    protected MailMessage convertMessage(MailMessagePhoenix mailPhoenix) {
        UserManager userManager = app.getUserManager();
        // A cached message with the same id is reused and refreshed in place; findById also drops
        // cached messages that have no id.
        MailMessage message = findById(mailPhoenix.getId());
        boolean isExistingMessage = true;
        if (message == null) {
            message = createMessage(mailPhoenix.getMessageType());
            isExistingMessage = false;
        }

        message.setId(mailPhoenix.getId());
        message.setBody(mailPhoenix.getMessage());
        message.setSubject(mailPhoenix.getSubject());
        message.setTime(mailPhoenix.getTime().getTime());
        // Stamps the current session id, which ClearOldMessagesTask later compares against its
        // threshold.
        message.setSessionId(preferences.getSessionId());
        message.setBehaviourBanners(mailPhoenix.getBehaviourBanner());
        // The image is copied only when both sides are image types; createMessage builds an
        // ImageMailMessage for IMB_IMAGE.
        if (mailPhoenix instanceof ImageMailMessagePhoenix && message instanceof ImageMailMessage) {
            ImageMailMessagePhoenix imgPhoenix = (ImageMailMessagePhoenix) mailPhoenix;
            ((ImageMailMessage) message).setImbImage(imgPhoenix.getImbImage());
        }

        // Readable unless the banner carries an upgrade-to-read offer; a message with no banner is
        // readable.
        if (message.getBehaviourBanners() != null) {
            message.setCanBeRead(message.getBehaviourBanners().getUserprofileUptoread() == null);
        } else {
            message.setCanBeRead(true);
        }
        message.setSenderId(mailPhoenix.getFrom().getId());
        // A missing recipient is taken to be the current user.
        String toUserId = mailPhoenix.getTo() == null ? userManager.getCurrentUserId() : mailPhoenix.getTo();
        message.setRecipientId(toUserId);
        message.setUnread(!mailPhoenix.isRead());
        // SENT when the current user wrote it, INBOX otherwise.
        message.setFolder(userManager.isCurrentUser(message.getSenderId()) ? MailMessage.MailFolder.SENT : MailMessage.MailFolder.INBOX);

        // Only a message already cached is written back here. New ones are stored later through
        // addIfAbsent or addAll.
        if (isExistingMessage) {
            saveToDatabase(message);
        }

        return message;
    }

    public void saveToDatabase(MailMessage message) {
        app.getDatabaseManager().getMailDao().update(message);
    }

    private void onEvent(LogoutEvent event) {
        sendPendingMessage();
    }

    /**
     * Stickers go through the payment check again; every other type is sent as mail.
     */
    protected void sendPendingMessage() {
        if (pendingMessage != null) {
            switch (pendingMessage.getType()) {
                case STICKER:
                    sendOrRequestPayment(pendingMessage);
                    break;
                default:
                    sendMessage(pendingMessage, CommunicationType.MAIL);
            }
            pendingMessage = null;
        }
    }

    /**
     * Accepts every message here; a subclass may override it to filter what convertMessages keeps.
     */
    protected boolean isValidMessage(MailMessagePhoenix mailPhoenix) {
        return true;
    }

    /**
     * Only successful, non-empty pages are handled. The action tag must hold the conversation
     * partner's id, and offset 0 marks the newest page. The DAO loads the stored conversation for
     * this session, then LoadMessagesTask converts and merges the page on the UI thread.
     */
    public void onServerAction(MessagesAction action) {
        if (action.isSuccess()) {
            app.getEventBus().post(ErrorEvent.clear(tag));
            List<MailMessagePhoenix> mails = action.getResponse().getData().getMessages();
            if (mails != null && !mails.isEmpty()) {
                String userId = (String) action.getTag();
                app.getDatabaseManager().getMailDao().loadConversation(userId, app.getAppPreferences().getSessionId(), new LoadMessagesTask(this, mails, userId, action.getOffset() == 0));
            }
        }
    }

    public void onRPCAction(ReadMessages readMessages) {
        // Marks every unread cached message whose recipient id equals the ReadMessages sender id
        // as read and updates each one in the DAO.
        for (MailMessage item : getItems()) {
            if (item.isUnread() && item.getRecipientId().equals(readMessages.getFromUserId())) {
                item.setUnread(false);
                mailDao.update(item);
            }
        }
    }

    /**
     * True here, so LoadMessagesTask may clear the stored conversation before merging a newest
     * page; subclasses can override it.
     */
    protected boolean isAutoSaveEnabled() {
        return true;
    }

    /**
     * On success the server's stored image is copied onto the sent message before the shared
     * handling; with no image returned an error dialog shows and the message is not added.
     */
    protected void onRPCAction(SendPhotoMessageAction action) {
        if (action.isSuccess()) {
            SendPrivatePhotoMessageResult data = action.getResponse().getResult().getData();
            ImageMailMessage sentMsg = (ImageMailMessage) action.getTag();
            if (data.getImbImage() == null) {
                app.getDialogManager().showImageSendError();
                return;
            } else {
                sentMsg.setImbImage(data.getImbImage());
            }
        }
        handleSendResult(action);
    }

    /**
     * The action tag must hold the MailMessage that was sent. On success the server id is set
     * before addIfAbsent, so the message is saved under that id.
     */
    private void handleSendResult(SendMailBaseAction action) {
        MailMessage sentMsg = (MailMessage) action.getTag();
        RPCResult result = action.getResponse().getResult();
        // Success needs both a SUCCESS status and a SendPrivateMessageResult payload; anything
        // else falls into the error branches.
        if (result.getStatus() == RPCResult.Status.SUCCESS && result.getData() instanceof SendPrivateMessageResult) {
            sentMsg.setId(((SendPrivateMessageResult) result.getData()).getId());
            addIfAbsent(sentMsg);
            // Counts the sent message in preferences, then may show the rate-the-app prompt.
            app.getAppPreferences().onMessageSent();
            if (app.getRateTheAppPopupManager().shouldShow()) {
                app.getRateTheAppPopupManager().show(PostPaymentAction.AFTER_MESSAGE);
            }
        } else {
            // A behaviour banner parks the message and, when an upgrade-to-write offer is present,
            // starts payment for the recipient. Safe mode and anti-scam errors get their own
            // dialogs; other failures show nothing.
            if(action.getResponse().getResult().getBehaviourBanner() != null) {
                pendingMessage = sentMsg;
                PaymentVariantData offer = action.getResponse().getResult().getBehaviourBanner().getUserprofileUptowrite();
                if (offer != null) {
                    offer.setActions(offer.getActions());
                    offer.setVia(PaymentZone.CHAT_PRIVATE.getPhoenixZone());
                    app.getPaymentManager().trackLabel(GATracking.Label.PAYMENT_FROM_MESSAGE_SENDING);
                    app.getPaymentManager().startPayment(offer, pendingMessage.getRecipientId());
                }
            } else if (action.getResponse().getResult().isDisabledBySafeMode()) {
                app.getDialogManager().showSafeModeDialog();
            } else if (result.getData() instanceof SendPrivateMessageResult && ((SendPrivateMessageResult)result.getData()).hasAntiScamBlockError()) {
                app.getDialogManager().showAntiScamDialog();
            }
        }
    }

    protected void onRPCAction(SendMailAction action) {
        handleSendResult(action);
    }

    protected void onRPCAction(SendStickerMessageAction action) {
        handleSendResult(action);
    }

    /**
     * Pushed incoming message: ignored unless logged in; otherwise converted, its sender recorded
     * as an incoming conversation, and the message added and saved if new.
     */
    protected void onRPCAction(MailMessagePhoenix mailPhoenix) {
        UserManager userManager = app.getUserManager();
        if (userManager.isLoggedIn()) {
            MailMessage message = convertMessage(mailPhoenix);
            app.getDatabaseManager().getMessengerListDao().addIncoming(mailPhoenix.getFrom().getId());
            addIfAbsent(message);
        }
    }

    /**
     * The DAO looks up a session id for the user and hands it to ClearOldMessagesTask, which
     * removes older in-memory messages.
     */
    public void clearBeforeSession(String userId) {
        app.getDatabaseManager().getMailDao().getSessionId(userId, new ClearOldMessagesTask(this));
    }

    /**
     * Linear scan that also purges id-less messages met before the match; those after it stay.
     * Example: for [no id, A, no id], searching A returns A and removes only the first entry.
     */
    public MailMessage findById(String id) {
        // cached messages without an id are dropped while searching
        List<MailMessage> toBeRemoved = new ArrayList<>();
        MailMessage result = null;
        for (MailMessage cached : messages) {
            if(cached.getId() == null) {
                toBeRemoved.add(cached);
                continue;
            }
            if (cached.getId().equals(id)) {
                result = cached;
                break;
            }
        }
        messages.removeAll(toBeRemoved);
        return result;
    }

    /**
     * Unknown types fall back to a plain MailMessage, and the type is set on the result in every
     * case.
     */
    public MailMessage createMessage(MailType type) {
        MailMessage message;
        switch (type) {
            case STICKER:
                message = new StickerMailMessage();
                break;
            case IMB_IMAGE:
                message = new ImageMailMessage();
                break;
            default:
                message = new MailMessage();
        }
        message.setType(type);
        return message;
    }

    /**
     * Only asks the server to delete; local data goes when the DeleteConversationAction reply
     * succeeds.
     */
    public void hideConversation(String userId) {
        app.getNetworkManager().deleteConversations(Collections.singletonList(userId));
    }

    /**
     * On success each listed user's messenger entry, restriction and stored mail are deleted, then
     * conversations are requested again. On failure a toast is shown.
     */
    public void onRPCAction(DeleteConversationAction action) {
        if (action.isSuccess()) {
            List<String> ids = action.getUserList();
            DatabaseManager dm = app.getDatabaseManager();
            for (String id: ids) {
                dm.getMessengerListDao().removeUser(id);
                dm.getMessengerRestrictionDao().deleteRestriction(id);
                dm.getMailDao().deleteByUserId(id);
            }
            app.getNetworkManager().requestConversations();
        } else {
            Toast.makeText(app, StringIds.error_occurred_try_again, Toast.LENGTH_LONG).show();
        }
    }
}
