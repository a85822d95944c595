/*
 * Binds one chat row. The constructor inflates the layout from getLayoutId and looks up the
 * avatar, name, body and time views. Then bind fills whichever of those views the layout has, from
 * a message and a profile. Subclasses change the layout through getLayoutId and add to bind,
 * reading message, profile, avatar, app and isInbox. The last bound message and profile stay in
 * fields for the getters.
 */
package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.communications.ChatMessage;
import com.galbeto.sdk.util.DateFormatter;

import tn.network.core.models.data.profile.Profile;

/**
 * A chat row: a user's avatar and name, and a message's text and time. Each of these views is
 * optional in the layout.
 */
public class ChatListItemBase extends FrameLayout {

    protected final DatingApplication app;
    protected final boolean isInbox;
    protected ChatMessage message;
    protected Profile profile;
    protected final ChatMessageUserAvatar avatar;
    private final TextView nameView;
    private final TextView bodyView;
    private final TextView timeView;

    /**
     * isInbox marks a row of a message the current user received.
     */
    public ChatListItemBase(Context context, boolean isInbox) {
        super(context);
        // Must be set before inflate, because getLayoutId overrides choose their layout by
        // isInbox, and subclass fields are not yet assigned at this point.
        this.isInbox = isInbox;
        inflate(context, getLayoutId(), this);
        // The application context must be a DatingApplication, or this cast throws.
        app = (DatingApplication) context.getApplicationContext();
        // Each lookup gives null when the layout lacks that view, and bind checks every one.
        avatar = findViewById(ViewIds.chat_item_avatar);
        nameView = findViewById(ViewIds.chat_item_screenname);
        bodyView = findViewById(ViewIds.chat_message_body_text_view);
        timeView = findViewById(ViewIds.chat_message_time);
    }

    /**
     * Called from the constructor, where only isInbox is set.
     */
    protected int getLayoutId() {
        return ResourceIds.list_item_communications_private_chats;
    }

    /**
     * Either may be null: a row without a message shows only the user.
     */
    public void bind(ChatMessage message, Profile profile) {
        this.message = message;
        this.profile = profile;
        if (avatar != null && profile != null) {
            avatar.setProfile(profile);
        }
        if (nameView != null && profile != null) {
            nameView.setText(profile.getLogin());
        }
        if (bodyView != null) {
            // Emoji in the text show as their drawables.
            SpannableString body = new SpannableString(message == null || message.getMessage().getBody() == null
                    ? "" : message.getMessage().getBody());
            // The spans are applied to the SpannableString before setText, so the text that is set
            // already carries them.
            app.getResourceManager().applyEmojiSpans(getContext(), body);
            bodyView.setText(body);
        }
        if (timeView != null) {
            // An empty string is set rather than nothing, so a row with no message clears any
            // earlier time.
            timeView.setText(message == null ? "" : DateFormatter.timeFormat.format(message.getMessage().getTime()));
        }
    }

    public ChatMessage getMessage() {
        return message;
    }

    public Profile getProfile() {
        return profile;
    }

    public ChatMessageUserAvatar getAvatar() {
        return avatar;
    }

    /**
     * Shows or hides the mark that the list holds messages the user has not seen yet.
     */
    public void setNewMessagesMarkVisible(boolean visible) {
        // Looked up on each call rather than kept in a field; in a layout without the mark this
        // does nothing.
        View mark = findViewById(ViewIds.chat_new_message_indicator);
        if (mark != null) {
            mark.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
