/*
 * Forwards the chat input widget's actions to ActivePrivateChatFragment. Stickers and text go to
 * its send methods. A photo tap opens the photo dialog when photo sending is available, or the
 * up-to-send banner otherwise, and hides the promotion layer either way. Text goes out as mail
 * when the chat mate's newest message is not a chat message, and as chat otherwise.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.messaging.MessageListener;

import tn.network.core.models.data.chatrooms.MailType;

class ChatInputListener extends MessageListener {

    private final ActivePrivateChatFragment chatFragment;

    ChatInputListener(ActivePrivateChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void sendStickerMessage(String stickerId) {
        chatFragment.sendStickerMessage(stickerId);
    }

    @Override
    public void onSendPhotoClicked() {
        chatFragment.promotionLayer.setVisibility(View.GONE);
        if (chatFragment.getDatingApplication().getPaymentManager().isPhotoSendAvailable()) {
            chatFragment.getDatingApplication().getAnalyticsManager().trackEvent(GATracking.Category.SEND_PHOTO, GATracking.Action.OPEN, GATracking.Label.SEND_PHOTO_MENU);
            // Prevents stacking a second dialog on repeated taps.
            if(!chatFragment.photoSendDialog.isShowing()) {
                chatFragment.photoSendDialog.show(chatFragment.getActivity().getSupportFragmentManager());
            }
        } else {
            chatFragment.getDatingApplication().getAnalyticsManager().trackEvent(GATracking.Category.SEND_PHOTO, GATracking.Action.OPEN, GATracking.Label.SEND_PHOTO_BANNER);
            chatFragment.upToSendPhotoBanner.show();
        }
    }

    @Override
    public void sendMessage(String text) {
        // Null or empty text is dropped without tracking.
        if(text == null || text.length() <= 0) {
            return;
        }
        chatFragment.trackChatLabel(GATracking.Label.USER);

        ChatMessage lastMessage = chatFragment.findLastMessageFromChatMate();
        // Example: if the chat mate's newest message is a mail, the reply goes as MAIL. If they
        // have sent nothing yet, it goes as CHAT.
        if(lastMessage != null && lastMessage.getMessage().getType() != MailType.CHAT) {
            chatFragment.sendMailMessage(text, CommunicationType.MAIL);
        } else {
            chatFragment.sendMailMessage(text, CommunicationType.CHAT);
        }
        chatFragment.chatView.clearInput();
    }

    @Override
    public String getRoomId() {
        // Set by the fragment's loadMore from the chat mate's id.
        return chatFragment.roomId;
    }
}
