/*
 * Chat input bar that sends typed text to a MessageListener and opens a smiley and sticker picker
 * built on first use. The listener's type decides whether the photo button shows. Picker cells are
 * mapped back to the resource manager's emoji list and sticker map by position, so the picker and
 * the lookups must read those collections in the same order. Nothing is sent while no listener is
 * set.
 */
package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.listener.MessageListener;
import com.galbeto.sdk.manager.ResourceManager;
import com.galbeto.sdk.ui.widget.emojismile.Emoji;
import com.galbeto.sdk.ui.widget.emojismile.EmojiEditText;
import com.galbeto.sdk.ui.widget.emojismile.SmilesStickersPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The input of a chat: a text field with a send button, and a photo button that private chats
 * offer. The smileys button shows only while stickers are available; it opens and closes the
 * picker, where a smiley goes into the text and a sticker is sent.
 */
public class ChatInputView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private final EmojiEditText input;
    private final View photosButton;
    private final View smilesButton;
    private final ViewGroup smilePagerHolder;
    private final ResourceManager resourceManager;
    /**
     * Null until setMessageListener is called; clicks are ignored until then.
     */
    private MessageListener listener;

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceIds.section_sender_simple, this);
        input = findViewById(ViewIds.sender_edit_text);
        photosButton = findViewById(ViewIds.sender_photos_button);
        smilesButton = findViewById(ViewIds.sender_smiles_button);
        smilePagerHolder = findViewById(ViewIds.smile_pager_holder);
        resourceManager = ((DatingApplication) context.getApplicationContext()).getResourceManager();
        findViewById(ViewIds.sender_send_message_button).setOnClickListener(this);
        photosButton.setOnClickListener(this);
        smilesButton.setOnClickListener(this);
    }

    public void setMessageListener(MessageListener listener) {
        this.listener = listener;
        // Only a private chat's listener can send photos.
        photosButton.setVisibility(listener instanceof com.galbeto.sdk.messaging.MessageListener ? VISIBLE : GONE);
    }

    public void setPhotoChatAvailable(boolean available) {
        // This disables the button rather than hiding it, so it keeps its place; its visibility is
        // set by setMessageListener.
        photosButton.setEnabled(available);
    }

    public void setStickersAvailable(boolean available) {
        // Hiding this button is the only way the picker is kept closed to users; the picker itself
        // is not removed.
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
        } else if (v == smilesButton) {
            // Toggles the picker: an open picker closes and a closed one opens.
            showSmiles(smilePagerHolder.getVisibility() != VISIBLE);
        } else {
            // Any other click is the send button. The picker closes after sending. The text is not
            // cleared here; clearInput does that.
            listener.sendMessage(input.getPlainText());
            showSmiles(false);
        }
    }

    /**
     * The picker's pages are made when it first shows.
     */
    private void showSmiles(boolean show) {
        // The picker is built only once; a filled holder means the pager exists and is only shown
        // or hidden.
        if (show && smilePagerHolder.getChildCount() == 0) {
            // Smileys reach the adapter as resource ids, in the resource manager's emoji order.
            List<Integer> smiles = new ArrayList<>();
            for (Emoji emoji : resourceManager.getEmojis()) {
                smiles.add(emoji.getResourceId());
            }
            ViewPager pager = (ViewPager) LayoutInflater.from(getContext())
                    .inflate(ResourceIds.section_smiles_stickers_pager, smilePagerHolder, false);
            // Stickers go in as a copy of the map's values. This view is the item listener for
            // every page's grid.
            pager.setAdapter(new SmilesStickersPagerAdapter(getContext(), smiles,
                    new ArrayList<>(resourceManager.getStickers().values()), this));
            smilePagerHolder.addView(pager);
        }
        smilePagerHolder.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A tap on the picker: a smiley goes into the text at the cursor, a sticker is sent and the
     * picker closes.
     */
    @Override
    public void onItemClick(AdapterView<?> grid, View cell, int position, long id) {
        // Each grid's tag identifies its page. A smiley's position indexes getEmojis, the same
        // list the pager was built from.
        if ((Integer) grid.getTag() == SmilesStickersPagerAdapter.PAGE_SMILES) {
            input.insertEmoji(resourceManager.getEmojis().get(position));
        } else {
            // keySet and values of the same unchanged map iterate in matching order, so this
            // position gives the id of the sticker shown there.
            String stickerId = new ArrayList<>(resourceManager.getStickers().keySet()).get(position);
            ((com.galbeto.sdk.messaging.MessageListener) listener).sendStickerMessage(stickerId);
            showSmiles(false);
        }
    }
}
