/*
 * Binds private chat rows and adds photo rules on top of the base binding. Three flags hide
 * photos, and the view-photo banner of a message decides whether its tap goes to the upgrade path.
 * Setting a flag does not redraw anything, so callers notify the adapter afterwards, as
 * ChatReportedCallback does.
 */
package com.galbeto.sdk.ui.communications;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galbeto.sdk.model.ImageMailMessage;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.ui.widget.communication.MessageItemListener;
import com.galbeto.sdk.ui.widget.communication.MessageListItem;

import tn.network.core.models.data.payment.PaymentVariantData;

/**
 * The messages of a private chat. Photos are hidden while the chat mate is blocked or reported or
 * the chat was reported, and a photo whose viewing must be paid for sends its tap to the item
 * listener.
 */
public class PrivateChatAdapter extends ActiveChatAdapter {

    /**
     * Package-visible so that LockedPhotoClickListener can read it at tap time.
     */
    MessageItemListener itemListener;
    private boolean userBlocked;
    private boolean userReported;
    private boolean chatReported;
    /**
     * One listener is shared by all paid photo rows and reads the adapter's current item listener.
     */
    private final View.OnClickListener lockedPhotoListener = new LockedPhotoClickListener(this);

    public PrivateChatAdapter(Context context) {
        super(context);
    }

    public void setMessageItemListener(MessageItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Takes effect only on the next bind of each row.
     */
    public void setUserBlocked(boolean userBlocked) {
        this.userBlocked = userBlocked;
    }

    public void setUserReported(boolean userReported) {
        this.userReported = userReported;
    }

    public void setChatReported(boolean chatReported) {
        this.chatReported = chatReported;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first, so the photo rules below override what it drew.
        super.onBindViewHolder(holder, position);
        MailMessage message = getMessageAt(position).getMessage();
        if (!(message instanceof ImageMailMessage)) {
            return;
        }
        // Example: a paid photo with chatReported true gets showPhoto(null). The paid check is
        // reached only when none of the three flags is set.
        if ((userBlocked || userReported || chatReported) && holder.itemView instanceof MessageListItem) {
            ((MessageListItem) holder.itemView).showPhoto(null);
        } else if (isViewingPaid(message)) {
            holder.itemView.setOnClickListener(lockedPhotoListener);
        }
    }

    private boolean isViewingPaid(MailMessage message) {
        // A message with no banners, with no view-photo banner, or with a banner that has no
        // actions counts as free.
        if (message.getBehaviourBanners() == null) {
            return false;
        }
        PaymentVariantData banner = message.getBehaviourBanners().getViewSentPhotosBanner();
        return banner != null && banner.hasActions();
    }
}
