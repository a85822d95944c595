/*
 * Extends the base row for chat bubbles. getLayoutId picks the received or sent layout by isInbox.
 * bind runs the base binding, then shows the full-size photo of an image message through Picasso,
 * and hides the text view for every image message.
 */
package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.ImageMailMessage;
import com.galbeto.sdk.ui.communications.ChatMessage;
import com.squareup.picasso.Picasso;

import tn.network.core.models.data.profile.Profile;

/**
 * A message bubble of an open chat: received messages on one layout, sent ones on another. A
 * photo message shows its photo in place of the text, which is the photo's id.
 */
public class MessageListItem extends ChatListItemBase {

    private final ImageView photoView;
    private final View bodyView;

    public MessageListItem(Context context, boolean isInbox) {
        super(context, isInbox);
        photoView = findViewById(ViewIds.chat_message_photo_image_view);
        // Looked up again because the base class keeps its body view private.
        bodyView = findViewById(ViewIds.chat_message_body_text_view);
    }

    @Override
    protected int getLayoutId() {
        return isInbox ? ResourceIds.list_item_communications_message : ResourceIds.list_item_communications_message_self;
    }

    @Override
    public void bind(ChatMessage message, Profile profile) {
        super.bind(message, profile);
        String photoUrl = null;
        // Unlike the base bind, this needs a non-null message with a non-null inner message.
        if (message.getMessage() instanceof ImageMailMessage && ((ImageMailMessage) message.getMessage()).getImbImage() != null) {
            photoUrl = ((ImageMailMessage) message.getMessage()).getImbImage().getFullSize();
        }
        showPhoto(photoUrl);
        // The text hides for any ImageMailMessage, even one without an image, while the photo
        // shows only when a url was found.
        bodyView.setVisibility(message.getMessage() instanceof ImageMailMessage ? GONE : VISIBLE);
    }

    /**
     * A null or empty url hides the photo.
     */
    public void showPhoto(String url) {
        if (photoView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            photoView.setVisibility(View.GONE);
        } else {
            photoView.setVisibility(View.VISIBLE);
            // fit waits for the view's measured size, and centerCrop fills that size, cropping the
            // overflow.
            Picasso.with(getContext()).load(url).fit().centerCrop().into(photoView);
        }
    }
}
