/*
 * Runs a one-to-one chat with a single chat mate held in profile. Messages are loaded from the
 * local store through DAO callbacks and fetched from the network in pages. setMessages merges them
 * into one time-sorted list, and updateBanners derives a read restriction (FREE, PHOTO or SIMPLE)
 * from payment banners attached to messages. That restriction picks which overlays are shown
 * (photo-send layer, payment layer, blurred snapshot of the list) and is stored per chat mate.
 * Event-bus and server-action handlers reload messages or refresh the chat mate, and they are
 * registered only between onStart and onStop. onActivityCreated needs profile set and
 * photoSendDialog already created.
 */
package com.galbeto.sdk.ui.communications;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galbeto.sdk.R;
import com.galbeto.sdk.database.DatabaseManager;
import com.galbeto.sdk.database.MessagesDao;
import com.galbeto.sdk.database.MessengerListDao;
import com.galbeto.sdk.database.MessengerRestrictionDao;
import com.galbeto.sdk.event.ChatDataChangedEvent;
import com.galbeto.sdk.event.ErrorEvent;
import com.galbeto.sdk.event.LogoutEvent;
import com.galbeto.sdk.event.MessagesRefreshedEvent;
import com.galbeto.sdk.event.MailSavedEvent;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.event.PromotionStateChangedEvent;
import com.galbeto.sdk.messaging.MessageListener;
import com.galbeto.sdk.model.ChatReadRestriction;
import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.model.ImageMailMessage;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.model.StickerMailMessage;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.module.photo.PhotoSendDialog;
import com.galbeto.sdk.listener.LoadMoreListener;
import com.galbeto.sdk.ui.widget.communication.MessageItemListener;
import com.galbeto.sdk.ui.widget.communication.UpToSendPhotoBanner;
import com.galbeto.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tn.network.core.models.data.ReadMessages;
import tn.network.core.models.data.chatrooms.MailType;
import tn.network.core.models.data.payment.BehaviourBannerData;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.MessagesAction;
import tn.phoenix.api.actions.ProfileAction;
import tn.phoenix.api.actions.UploadPhotoToSendAction;
import tn.phoenix.api.actions.payapi.PaymentZoneAction;
import tn.phoenix.api.actions.reportUser.ReportUserAction;

/**
 * retrieves messages for active chat
 * */
public class ActivePrivateChatFragment extends BaseChatFragment implements LoadMoreListener {

    /**
     * Assigned in onActivityCreated; the DAOs for restrictions and the messenger list come from
     * it.
     */
    protected DatabaseManager databaseManager;
    /**
     * Overlay holding a blurred capture of the list; shown while a banner message restricts
     * reading. Cleared in onDestroyView.
     */
    ImageView blurredImage;
    MessengerRestrictionDao messengerRestrictionDao;
    private MessengerListDao messengerListDao;
    /**
     * Starts null. The first setReadRestriction call therefore always counts as a change, and
     * isChatFree dereferences it, so a value must be set before updateChatUi runs.
     */
    private ChatReadRestriction readRestriction;

    /**
     * Package-visible so ChatInputListener can hide it when the send-photo button is pressed.
     */
    View promotionLayer;
    protected UpToSendPhotoBanner upToSendPhotoBanner;
    PhotoSendDialog photoSendDialog;

    private CommunicationPaymentLayerWidget paymentLayer;
    int blurRadius;
    protected Profile profile;

    private TextView emptyText;
    /**
     * Alpha applied to the empty-chat text when the behaviour banner shows it.
     */
    private final float dimAlpha = 0.5f;
    private View photoSendLayerRoot;

    /**
     * The chat mate is set through the setter, not an arguments bundle; after recreation it is
     * recovered from saved state under "extras_key_chatmate" in restoreState.
     */
    public static ActivePrivateChatFragment newInstance(Profile chatMate) {

        final ActivePrivateChatFragment chatFragment = new ActivePrivateChatFragment();
        chatFragment.setProfile(chatMate);
        return chatFragment;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound here because setReadRestriction, reached from onActivityCreated, calls show or
        // hide on it.
        paymentLayer = view.findViewById(R.id.payment_layer);
        paymentLayer.setOnUpgradeClickListener(paymentLayerListener);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        databaseManager = getDatingApplication().getDatabaseManager();

        // A recreated fragment with no chat mate has nothing to load, so the chat is closed;
        // everything in the else branch dereferences profile.
        if (savedInstanceState != null && profile == null) {
            finishChat();
        } else {
            messengerRestrictionDao = databaseManager.getMessengerRestrictionDao();
            messengerListDao = databaseManager.getMessengerListDao();

            // Offline, only the stored restriction is applied (isChatFree needs one); the message
            // list keeps its current state.
            if (getDatingApplication().getNetworkManager().isConnected()) {
                reloadChat();
            } else {
                reloadChatMate();
            }

            blurRadius = getDatingApplication().getResources().getDimensionPixelSize(R.dimen.Communications_Blur_Radius);

            // The reported state is loaded asynchronously; the callback receives both this
            // fragment and the fragment it is bound to.
            ChatReportedCallback callback = new ChatReportedCallback(this, this);
            messengerRestrictionDao.loadReported(profile.getId(), callback);
            // The photo dialog must know who receives the uploaded photo; its result arrives as
            // UploadPhotoToSendAction.
            photoSendDialog.setRecipient(profile);
        }
    }

    /**
     * Order matters: the profile request starts first, the stored restriction is applied before
     * any messages arrive, then the list is rebuilt.
     */
    private void reloadChat() {
        requestChatMateInfo();
        reloadChatMate();
        resetMessages();
    }

    private void resetMessages() {
        // Clearing first makes setMessages treat every loaded message as new. Then the local store
        // is read and page 0 is requested from the network.
        messages.clear();
        loadMessages();
        requestLatestMessages();
    }


    @Override
    protected void setupViews() {
        super.setupViews();
        upToSendPhotoBanner = getView().findViewById(R.id.up_to_send_photo_banner);
        // The dialog is created here, before onActivityCreated sets its recipient.
        photoSendDialog = new PhotoSendDialog();
        emptyText = getView().findViewById(R.id.empty_text);
        blurredImage = getView().findViewById(R.id.blurred_image);
        photoSendLayerRoot = getView().findViewById(R.id.photo_send_payment_layer_root);
        // The upgrade button inside the photo-send layer is wired here; that layer is shown only
        // for the PHOTO restriction.
        photoSendLayerRoot.findViewById(R.id.upgrade_button).setOnClickListener(upgradeClickListener);

        setupPromotionLayer();
    }

    private void setupPromotionLayer() {
        promotionLayer = getView().findViewById(R.id.message_read_promotion_layer);
        promotionLayer.findViewById(R.id.close_promotion).setOnClickListener(closePromotionListener);
        promotionLayer.setOnClickListener(promotionClickListener);
    }

    /**
     * The layer is visible only when the promotion is enabled, the chat is free and the promotion
     * was not closed for this chat mate.
     */
    final void updatePromotionVisibility() {
        boolean isPromotionVisible = (getDatingApplication().getPaymentManager().isChatPromotionEnabled() && isChatFree()) & !getDatingApplication().getUserManager().isPromotionClosed(profile.getId());
        promotionLayer.setVisibility(isPromotionVisible ? View.VISIBLE : View.GONE);
    }

    public void onEvent(PromotionStateChangedEvent event) {
        updatePromotionVisibility();
    }

    private void finishChat() {
        getNavigator().closeChat();
    }

    private void requestChatMateInfo() {
        // The response comes back as a ProfileAction, handled in onServerAction(ProfileAction).
        // Meanwhile any banner already on the current profile is applied.
        getDatingApplication().getNetworkManager().requestProfile(profile.getId(), "ActivePrivateChatFragment.requestChatMateInfo");
        if (profile.getBehaviourBanner() != null) {
            updateBehaviourBannerVisibility();
        }
    }

    /**
     * Called from MessagesLoadCallback after each local load: marks the chat mate's messages read,
     * then asks for the new unread count.
     */
    final void refreshUnread() {
        getDatingApplication().getNetworkManager().markMessagesRead(profile.getId());
        getDatingApplication().getNetworkManager().requestUnreadCount(profile.getId());
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Only used when no chat mate is in memory; a missing saved value closes the chat.
        if (savedInstanceState != null && profile == null) {
            profile = savedInstanceState.getParcelable("extras_key_chatmate");
            if (profile == null) {
                finishChat();
            }
        }
    }

    protected void requestLatestMessages() {
        if (profile != null) {
            // Offset 0 asks for the newest page; onLoadMore passes messages.size() to reach older
            // ones.
            getDatingApplication().getNetworkManager().requestMessages(profile.getId(), 0);
        }
    }

    public void onEvent(LogoutEvent event) {

        // While a refresh is still unanswered, the error overlay is re-shown; the MessagesAction
        // handler hides it again.
        if (messagesRefreshPending) {
            getDatingApplication().getEventBus().post(ErrorEvent.show("ActivePrivateChatFragment"));
        }

        requestLatestMessages();
    }

    public void onServerAction(PaymentZoneAction action) {
        // Any payment-zone response hides the error overlay.
        getDatingApplication().getEventBus().post(ErrorEvent.hide("ActivePrivateChatFragment"));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-shows the overlay on return if no message page has arrived yet for this chat mate.
        if (messagesRefreshPending) {
            getDatingApplication().getEventBus().post(ErrorEvent.show("ActivePrivateChatFragment"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Key matches the one read in restoreState.
        outState.putParcelable("extras_key_chatmate", profile);
        super.onSaveInstanceState(outState);
    }

    protected void updateChatUi() {
        if (profile != null) {
            // Block and report flags are pushed to the adapter first so rows render with the
            // current state.
            applyBlockState();

            boolean isReportedUser = profile.isReportedUser();
            boolean isReadFree = readRestriction == ChatReadRestriction.FREE;
            // The reported popup appears only when reading is FREE; under a paid restriction, that
            // overlay takes precedence.
            if (isReadFree && isReportedUser) {
                showReportedPopup();
            } else {
                hideReportedPopup();
            }

            if (isChatFree()) {
                showPhotoChatBanner();
            } else {
                hidePhotoChatBanner();
            }

            updatePromotionVisibility();
        }
    }

    private boolean isChatFree() {
        // Free means no read restriction and a chat mate who is not blocked, not an admin and not
        // reported. readRestriction must already be set.
        return readRestriction.equals(ChatReadRestriction.FREE) && !profile.isBlockedUser() && !profile.isUserAdmin() && !profile.isReportedUser();
    }

    private void hidePhotoChatBanner() {
        // chatView is the input area; it is hidden whenever the chat is not free.
        chatView.setVisibility(View.GONE);
    }

    private void showPhotoChatBanner() {
        chatView.setVisibility(View.VISIBLE);
        chatView.setPhotoChatAvailable(profile.isPhotoChatAvailable());
    }

    private void showReportedPopup() {
        View reportedPopup = getView().findViewById(R.id.reported_user_popup);
        reportedPopup.setVisibility(View.VISIBLE);
        reportedPopup.findViewById(R.id.cancel_report).setOnClickListener(cancelReportListener);
    }

    private void hideReportedPopup() {
        getView().findViewById(R.id.reported_user_popup).setVisibility(View.GONE);
    }

    private MailMessage findPhotoBannerMessage() {
        MailMessage messageWithBanner = null;

        // messages is sorted oldest first, so this returns the oldest image message whose
        // view-sent-photos banner has actions.
        for (ChatMessage chatMessage : messages) {
            final MailMessage message = chatMessage.getMessage();

            if (message.getType() != MailType.IMB_IMAGE) {
                continue;
            }

            final BehaviourBannerData behaviourBanners = message.getBehaviourBanners();
            if (behaviourBanners == null) {
                continue;
            }

            final PaymentVariantData viewSentPhotosBanner = behaviourBanners.getViewSentPhotosBanner();

            if (viewSentPhotosBanner != null && viewSentPhotosBanner.hasActions()) {
                messageWithBanner = message;
                break;
            }
        }
        return messageWithBanner;
    }

    protected MailMessage findUptoreadBannerMessage() {
        MailMessage messageWithBanner = null;
        // Scans newest first, any message type, for an up-to-read banner with actions.
        for (int i = messages.size() - 1; i >= 0; i--) {
            ChatMessage chatMessage = messages.get(i);
            final MailMessage message = chatMessage.getMessage();
            final BehaviourBannerData bannerData = message.getBehaviourBanners();
            if (bannerData == null) {
                continue;
            }
            final PaymentVariantData uptoreadVariant = bannerData.getUserprofileUptoread();
            if (uptoreadVariant != null && uptoreadVariant.hasActions()) {
                messageWithBanner = message;
                break;
            }
        }
        return messageWithBanner;
    }

    private MailMessage findBannerMessage() {
        MailMessage message = null;

        // The photo banner takes priority over up-to-read; an empty list yields null, which
        // updateBanners maps to FREE.
        if (!messages.isEmpty()) {
            message = findPhotoBannerMessage();

            if (message == null) {
                message = findUptoreadBannerMessage();
            }
        }
        return message;
    }

    private void onServerAction(final ReportUserAction action) {
        // The overlay is hidden on either outcome. On success the profile is re-requested so the
        // reported flag and UI refresh.
        getEventBus().post(ErrorEvent.hide("ActivePrivateChatFragment"));
        if (action.isSuccess()) {
            trackCancelReport();
            requestChatMateInfo();
        } else {
            getDatingApplication().getDialogManager().showErrorMessage(getString(R.string.communications_cancel_report_failed));
        }
    }

    protected ChatMessage findLastMessageFromChatMate() {
        // Walks adapter positions from the end and returns the chat mate's newest message, or null
        // if they have sent none; ChatInputListener then sends as chat.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            ChatMessage chatMessage = adapter.getMessageAt(i);
            if (chatMessage.getMessage().getSenderId().equals(profile.getId())) {
                return chatMessage;
            }
        }
        return null;
    }

    @Override
    protected ActiveChatAdapter createAdapter() {
        // Created once and kept across view recreation, so an existing adapter is returned
        // unchanged.
        if (adapter == null) {
            adapter = getDatingApplication().getAdapterFactory().createPrivateChatAdapter();
            adapter.setMessageClickListener(messageClickListener);
            adapter.setAvatarClickListener(avatarClickListener);

            adapter.setMessages(messages);
            // Must follow the assignment above, because applyBlockState casts and uses adapter.
            applyBlockState();

            ((PrivateChatAdapter) adapter).setMessageItemListener(adapterListener);
        }
        return adapter;
    }

    /**
     * Relies on the factory returning a PrivateChatAdapter; skipped while the chat mate is
     * unknown.
     */
    private void applyBlockState() {
        if (profile != null) {
            ((PrivateChatAdapter) adapter).setUserBlocked(profile.isBlockedUser());
            ((PrivateChatAdapter) adapter).setUserReported(profile.isReportedUser());
        }
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();

        if (profile != null) {
            adapter.setAdminChat(profile.isUserAdmin());
        }
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected boolean isLastItemVisible() {
        // With an empty list both values are -1, so an empty list counts as scrolled to the end.
        final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int listEndPosition = layoutManager.getItemCount() - 1;
        return lastVisibleItemPosition == listEndPosition;
    }

    public void setMessages(final List<ChatMessage> messages) {
        // newList becomes the incoming messages not already shown. Example: 5 incoming, 4 of them
        // already present, gives 1 new.
        List<ChatMessage> newList = new ArrayList<ChatMessage>(messages);
        newList.removeAll(this.messages);
        processMessages(messages);
        // A single new message while the user is scrolled up is parked in pendingMessages, which
        // feeds the unread badge. Any other count, or being at the end, scrolls to the latest.
        if (newList.size() == 1 && !isLastItemVisible()) {
            this.pendingMessages.addAll(newList);
        } else {
            needsScrollToEnd = true;
        }

        // Checked before the merge, so an initially empty list never flags new messages.
        adapter.setHasNewMessages(newList.size() > 0 && !this.messages.isEmpty());

        // Removing equal entries before adding lets incoming copies replace stale ones without
        // duplicates.
        this.messages.removeAll(messages);
        this.messages.addAll(messages);

        // Ascending by message time, so index 0 is the oldest and the last index is the newest.
        Collections.sort(this.messages, messageComparator);

        updateList();

        // Only an empty merged list stops onLoadMore from requesting older pages.
        hasMoreMessages = !this.messages.isEmpty();

        // Banners depend on the merged list, so they are updated last.
        updateBehaviourBannerVisibility();
        updateBanners();
    }

    /**
     * Set by setMessages to force one scroll to the end in the next updateList, then reset.
     */
    private boolean needsScrollToEnd;
    /**
     * Blocks overlapping older-page requests until a MessagesAction for this chat mate arrives.
     */
    private boolean loadRequested = false;
    private boolean hasMoreMessages = true;

    public void updateList() {
        // Skipped when detached, since async callbacks can arrive after the activity is gone.
        if (getActivity() != null) {
            notifyAdapterChanged();

            // Follows the bottom when already there or when asked; otherwise it only refreshes the
            // unread badge from pendingMessages.
            if (isLastItemVisible() || needsScrollToEnd) {
                needsScrollToEnd = false;
                scrollToLatest();
            } else {
                updateUnreadCount();
            }
        }
    }

    private void showBlurredImage() {
        // Only the first show starts a blur. The post defers it until after the current layout
        // pass.
        if (blurredImage.getVisibility() != View.VISIBLE) {
            blurredImage.setVisibility(View.VISIBLE);

            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    scheduleBlur();
                }
            });
        }
    }

    private void hideBlurredImage() {
        // Null checks are needed because onDestroyView clears these fields, and
        // setReadRestriction(FREE) can still reach this afterwards.
        if (recyclerView != null && blurredImage != null) {
            blurredImage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    final void scheduleBlur() {
        // An unmeasured or childless list has nothing to capture, so the blur waits for a global
        // layout instead.
        if (recyclerView.getWidth() <= 0 || recyclerView.getHeight() <= 0 || recyclerView.getChildCount() == 0) {
            addLayoutListener();
        } else {
            startBlurThread();
        }
    }

    private void addLayoutListener() {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new BlurLayoutListener(this));
    }

    final void startBlurThread() {
        new BlurThread(this).start();
    }

    final Bitmap captureBlurBitmap() {
        View list = recyclerView;
        Bitmap bitmap = null;

        // Returns null when the list has no size yet.
        if (list.getWidth() > 0 && list.getHeight() > 0) {

            list.setDrawingCacheEnabled(true);
            // Destroying before building forces a fresh cache of the current rows rather than a
            // stale one.
            list.destroyDrawingCache();
            list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            list.buildDrawingCache();
            Bitmap drawingCache = list.getDrawingCache();

            // Same width and height without filtering. The cache is then disabled and destroyed,
            // so only the returned bitmap remains in use.
            bitmap = Bitmap.createScaledBitmap(drawingCache, drawingCache.getWidth(), drawingCache.getHeight(), false);
            list.setDrawingCacheEnabled(false);
            list.destroyDrawingCache();
        }
        return bitmap;
    }

    protected void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    protected void sendMailMessage(String body, CommunicationType chatType) {
        // Each send path lists the chat mate locally first, so the conversation shows up in the
        // messenger list.
        addToMessengerList();
        MailMessage message = new MailMessage(MailMessage.MailFolder.SENT);
        // A plain text message with an empty subject; chatType passes on to the mail manager,
        // which picks chat or mail delivery.
        message.setType(MailType.DEFAULT);
        message.setSubject("");
        message.setBody(body);
        fillMessageFields(message);

        getDatingApplication().getMailManager().sendMessage(message, chatType);
    }

    protected void sendStickerMessage(String body) {
        addToMessengerList();
        StickerMailMessage message = new StickerMailMessage(MailMessage.MailFolder.SENT);
        message.setBody(body);
        fillMessageFields(message);

        // Stickers go through a path that may ask for payment instead of sending.
        getDatingApplication().getMailManager().sendOrRequestPayment(message);
    }

    /**
     * The chat mate is added to the local messenger list only once per fragment instance, on the
     * first outgoing message, and not at all when already listed.
     */
    boolean inMessengerList = false;

    private void addToMessengerList() {
        // The flag makes later sends skip the DAO write.
        if (!inMessengerList) {
            getDatingApplication().getDatabaseManager().getMessengerListDao().addOutgoing(profile.getId());
            inMessengerList = true;
        }
    }

    protected void loadMessages() {
        ChatListEntryCallback listEntryCallback = new ChatListEntryCallback(this, this);
        // Checks asynchronously whether the chat mate is already in the messenger list.
        messengerListDao.hasItem(profile.getId(), listEntryCallback);

        MessagesDao messagesDao = getDatingApplication().getDatabaseManager().getMessagesDao();
        messagesDao.clear();
        MessagesLoadCallback messagesCallback = new MessagesLoadCallback(this, this);
        // Results arrive in MessagesLoadCallback, which calls setMessages on the UI thread.
        messagesDao.loadMessages(profile.getId(), messagesCallback);
    }

    private void updateBehaviourBannerVisibility() {
        Profile currentUser = getDatingApplication().getUserManager().getCurrentUser();
        boolean shouldShow = false;

        // Shown only for an empty chat and an unpaid current user. If the up-to-write variant
        // exists but has no actions, the dimmed empty text appears; with actions, or without the
        // variant, it stays hidden.
        if (messages.isEmpty() && !currentUser.isPaid() && profile != null) {
            BehaviourBannerData behaviourBanner = profile.getBehaviourBanner();
            if (behaviourBanner != null && behaviourBanner.getUserprofileUptowrite() != null) {
                shouldShow = !behaviourBanner.getUserprofileUptowrite().hasActions();
            }
        }
        if (shouldShow) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setAlpha(dimAlpha);

        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    protected MessageListener getListener() {
        return inputListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop so server and RPC actions reach only a started fragment.
        registerListeners();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterListeners();
    }

    protected void registerListeners() {
        getDatingApplication().getNetworkManager().registerServerActions(this);
        getDatingApplication().getNetworkManager().registerRPCActions(this);
    }

    protected void unregisterListeners() {
        getDatingApplication().getNetworkManager().unregisterAllServerActions(this);
        getDatingApplication().getNetworkManager().unregisterRPCActions(this);
    }


    /**
     * Any page for this chat mate lets the next older page be requested. Only the first refresh
     * response hides the overlay and clears the pending flag.
     */
    public void onServerAction(MessagesAction action) {
        // Any response for this chat mate, whether newest or older page, frees onLoadMore for
        // another request.
        if (action.getUserId().equals(profile.getId())) {
            loadRequested = false;
        }
        if (action.getUserId().equals(profile.getId()) && messagesRefreshPending) {
            getDatingApplication().getEventBus().post(ErrorEvent.hide("ActivePrivateChatFragment"));
            messagesRefreshPending = false;
        }
    }

    public void onEvent(MessagesRefreshedEvent event) {
        Logger.log("ActivePrivateChatFragment", "BusEventMessagesRefreshed");
        // The store has changed, so the list is rebuilt from it through MessagesLoadCallback.
        loadMessages();
    }

    private void onServerAction(ProfileAction action) {
        boolean isActionForChatMate = profile.getId().equals(action.getUserId());
        if (isActionForChatMate && action.isSuccess()) {

            // Takes the cached copy when the user manager has one; otherwise the current profile
            // stays.
            Profile updatedProfile = getDatingApplication().getUserManager().getProfile(profile.getId());
            if (updatedProfile != null) {
                profile = updatedProfile;
            }

            // The admin flag, chat UI, empty-text banner and sticker availability are all
            // refreshed from the updated profile.
            adapter.setAdminChat(profile.isUserAdmin());

            updateChatUi();
            updateBehaviourBannerVisibility();
            chatView.setStickersAvailable(profile.isStickersAvailable());
        }
    }


    /**
     * Cleared by the first MessagesAction for this chat mate. While true, onResume and LogoutEvent
     * re-show the error overlay.
     */
    boolean messagesRefreshPending;

    protected void setReadRestriction(ChatReadRestriction restriction) {
        // Equal restrictions are ignored, so overlays and storage change only on a real
        // transition.
        boolean readRestrictionChanged = !restriction.equals(readRestriction);
        if (readRestrictionChanged) {
            readRestriction = restriction;

            // FREE hides every paywall and the blur. PHOTO shows the photo-send layer. SIMPLE
            // shows the payment layer. For PHOTO and SIMPLE the blurred image shown by
            // updateBanners stays up.
            switch (restriction) {
                case FREE:
                    photoSendLayerRoot.setVisibility(View.GONE);
                    paymentLayer.hide();
                    hideBlurredImage();
                    break;

                case PHOTO:
                    photoSendLayerRoot.setVisibility(View.VISIBLE);
                    paymentLayer.hide();
                    break;

                case SIMPLE:
                    photoSendLayerRoot.setVisibility(View.GONE);
                    paymentLayer.show();
                    break;
            }

            if (ChatReadRestriction.SIMPLE.equals(restriction) || restriction.equals(ChatReadRestriction.PHOTO)) {
                upToSendPhotoBanner.hide();
            }

            // Stored so reloadChatMate can restore it offline or on the next open.
            messengerRestrictionDao.setRestriction(profile.getId(), restriction);
        }
    }

    private View.OnClickListener upgradeClickListener = new UpgradeClickListener(this);

    protected void updateBanners() {
        MailMessage bannerMailMessage = findBannerMessage();
        // Example: no banner message gives FREE. An image message with a view-sent-photos banner
        // gives PHOTO. An image message with only an up-to-read banner also gives PHOTO, because
        // the choice goes by message type. A text message with up-to-read gives SIMPLE.
        if (bannerMailMessage == null) {
            setReadRestriction(ChatReadRestriction.FREE);
        } else {
            showBlurredImage();
            if (bannerMailMessage.getType().equals(MailType.IMB_IMAGE)) {
                setReadRestriction(ChatReadRestriction.PHOTO);
            } else {
                setReadRestriction(ChatReadRestriction.SIMPLE);
            }
        }
        updateChatUi();
    }

    public void onEvent(MailSavedEvent event) {
        MessagesReloadCallback callback = new MessagesReloadCallback(this, this);
        // A saved mail triggers a reload of this chat mate's messages from the store.
        getDatingApplication().getDatabaseManager().getMessagesDao().reloadMessages(profile.getId(), callback);
    }

    public void onRPCAction(ReadMessages action) {
        // A read receipt from the chat mate redraws rows so their read state updates.
        if (profile.getId().equals(action.getFromUserId())) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One older-page request at a time, and none while the list is empty. skipScroll stops the
     * list from jumping to the end when the page arrives.
     */
    @Override
    public void onLoadMore() {
        // hasMoreMessages is false only while the list is empty.
        if (loadRequested || !hasMoreMessages) {
            return;
        }
        loadRequested = true;
        skipScroll = true;
        // The current list size is the offset, so the next older page follows the messages already
        // held.
        getDatingApplication().getNetworkManager().requestMessages(profile.getId(), messages.size());
    }

    private View.OnClickListener closePromotionListener = new ClosePromotionClickListener(this);

    private View.OnClickListener promotionClickListener = new PromotionClickListener(this);
    private View.OnClickListener cancelReportListener = new CancelReportClickListener(this);

    private MessageItemListener adapterListener = new ChatAdapterListener(this);
    private RecyclerView.OnScrollListener scrollListener = new ChatScrollListener(this);

    @Override
    protected void loadMore() {
        if (profile != null) {
            // roomId is what ChatInputListener reports as the room; without a chat mate the chat
            // is closed instead.
            roomId = profile.getId();
        } else {
            finishChat();
        }
    }

    @Override
    protected void scrollToLatest() {
        // Consumes a single skip. Example: onLoadMore sets skipScroll, the older page arrives, and
        // setMessages sets needsScrollToEnd; this call then only clears the flag, so the view
        // stays put.
        if (skipScroll) {
            skipScroll = false;
        } else if (messages.size() > 0) {
            recyclerView.smoothScrollToPosition(messages.size() - 1);
        }

    }

    public void onEvent(ProfileUpdatedEvent event) {
        // A profile change rebuilds everything, as on an online open.
        reloadChat();
    }

    private void reloadChatMate() {
        // Synchronous read of the stored restriction, applied before the UI update that depends on
        // it.
        ChatReadRestriction restriction = messengerRestrictionDao.getRestriction(profile.getId());
        setReadRestriction(restriction);

        updateChatUi();
    }

    public void onEventMainThread(ChatDataChangedEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed and the view references dropped, while the fragment and its
        // adapter live on past the view.
        recyclerView.removeOnScrollListener(scrollListener);

        recyclerView = null;
        photoSendDialog = null;
        blurredImage = null;
    }

    private View.OnClickListener paymentLayerListener = new PaymentLayerClickListener(this);
    private Comparator<ChatMessage> messageComparator = new MailMessageTimeComparator();

    private MessageListener inputListener = new ChatInputListener(this);

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_profile, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Admins get no profile menu. Otherwise the block item reads "unblock" if the profile flag
        // or the user manager's blocked list marks the chat mate.
        if (profile != null) {

            if (profile.isUserAdmin()) {
                menu.findItem(R.id.profile_menu).setVisible(false);
            } else {
                MenuItem menuItem = menu.findItem(R.id.profile_menu_action_block);
                if (menuItem != null) {
                    if (!profile.isBlockedUser() && !getDatingApplication().getUserManager().getBlockedUsers().contains(profile)) {
                        menuItem.setTitle(R.string.block);
                    } else {
                        menuItem.setTitle(R.string.unblock);
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        if (item.getItemId() == R.id.profile_menu_action_block) {
            blockUser();
        } else if (item.getItemId() == R.id.profile_menu_action_report) {
            reportUser();
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void blockUser() {
        // The toast text is chosen from the profile's flag after toggling. The UI and menu are
        // then refreshed so the block title flips.
        getDatingApplication().getUserManager().toggleBlocked(profile);

        String message = getResources().getString(profile.isBlockedUser() ? R.string.user_profile_activity_add_to_blacklist_toast : R.string.user_profile_activity_remove_from_blacklist_toast);

        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        updateChatUi();
        getActivity().supportInvalidateOptionsMenu();

    }

    private void reportUser() {
        getDatingApplication().getUserManager().reportUser(profile);
    }

    public void onServerAction(UploadPhotoToSendAction action) {
        // Only a successful upload aimed at this chat mate becomes an image message, with the
        // uploaded photo id as its body.
        if (action.isSuccess() && action.getUser().equals(profile)) {
            addToMessengerList();
            ImageMailMessage message = new ImageMailMessage(MailMessage.MailFolder.SENT);
            message.setBody(action.getResponse().getData().getPhotoId());
            fillMessageFields(message);
            getDatingApplication().getMailManager().sendImageMessage(message);
        }
    }

    private void fillMessageFields(MailMessage message) {
        message.setRecipientId(profile.getId());
        message.setSenderId(getDatingApplication().getUserManager().getCurrentUserId());
        message.setTime(System.currentTimeMillis());
        // Outgoing messages are stamped with the current time and marked unread, so they sort last
        // in the time-ordered list.
        message.setUnread(true);
    }

    public boolean handleBackPressed() {
        boolean hadEffect = false;
        // Returns true only when it hid the photo banner, so the caller can consume the back
        // press.
        if (upToSendPhotoBanner != null && upToSendPhotoBanner.getVisibility() == View.VISIBLE) {
            upToSendPhotoBanner.hide();
            hadEffect = true;
        }
        return hadEffect;
    }

    @Override
    protected void updateUnreadCount() {
        String currentUserId = getDatingApplication().getUserManager().getCurrentUserId();
        int count = 0;

        // Counts parked messages not sent by the current user. Example: 3 pending, 1 of them own,
        // gives a badge of 2.
        for (ChatMessage pendingMessage : pendingMessages) {
            count += !currentUserId.equals(pendingMessage.getSender().getId()) ? 1 : 0;
        }

        unreadCounter.setCount(count);
    }

    private void trackCancelReport() {
        getDatingApplication().getAnalyticsManager().trackEvent(GATracking.Category.CHAT, GATracking.Action.CANCEL, GATracking.Label.USER_ACTION_REPORT);
    }

    /**
     * Requires findBannerMessage to return a message. The message found by the photo-banner search
     * pays through its view-sent-photos banner; any other, an image too, through its up-to-read
     * banner, else the generic mail-read variant.
     */
    protected void handleBannerClick() {
        MailMessage messageWithBanner = findBannerMessage();
        PaymentVariantData bannerAction;
        // == compares references. Both searches return elements of the same list, so this is true
        // exactly when the photo search supplied the result.
        if (messageWithBanner == findPhotoBannerMessage()) {
            bannerAction = messageWithBanner.getBehaviourBanners().getViewSentPhotosBanner();
        } else {
            bannerAction = messageWithBanner.getBehaviourBanners().getUserprofileUptoread();
            if (bannerAction == null) {
                bannerAction = getDatingApplication().getPaymentManager().getPaymentVariant(PaymentZone.MAIL_READ);
            }
        }
        // The via label comes from the message's mail type; payment then starts for this chat
        // mate.
        bannerAction.setVia(messageWithBanner.getViaNameForMailType());
        getDatingApplication().getPaymentManager().startPayment(bannerAction, profile.getId());
    }
}
