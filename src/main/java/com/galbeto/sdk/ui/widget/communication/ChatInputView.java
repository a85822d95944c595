package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.listener.MessageListener;
import com.galbeto.sdk.ui.widget.emojismile.EmojiEditText;

/**
 * The input of a chat: a text field with a send button, and a photo button that private chats
 * offer. The smileys button shows only while stickers are available.
 */
public class ChatInputView extends FrameLayout implements View.OnClickListener {

    private final EmojiEditText input;
    private final View photosButton;
    private final View smilesButton;
    private MessageListener listener;

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceIds.section_sender_simple, this);
        input = (EmojiEditText) findViewById(ViewIds.sender_edit_text);
        photosButton = findViewById(ViewIds.sender_photos_button);
        smilesButton = findViewById(ViewIds.sender_smiles_button);
        findViewById(ViewIds.sender_send_message_button).setOnClickListener(this);
        photosButton.setOnClickListener(this);
    }

    public void setMessageListener(MessageListener listener) {
        this.listener = listener;
        // Only a private chat's listener can send photos.
        photosButton.setVisibility(listener instanceof com.galbeto.sdk.messaging.MessageListener ? VISIBLE : GONE);
    }

    public void setPhotoChatAvailable(boolean available) {
        photosButton.setEnabled(available);
    }

    public void setStickersAvailable(boolean available) {
        smilesButton.setVisibility(available ? VISIBLE : GONE);
    }

    public void clearInput() {
        input.setText("");
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == photosButton) {
            ((com.galbeto.sdk.messaging.MessageListener) listener).onSendPhotoClicked();
        } else {
            listener.sendMessage(input.getPlainText());
        }
    }
}
