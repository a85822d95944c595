/*
 * Fills one activity row from a NotificationData. bind sets the title and body, then looks up the
 * sender's profile through the user manager to show its primary photo. itemCount is stored for
 * subclasses that draw by position. The layout comes from getLayoutId, read in the constructor.
 */
package com.galbeto.sdk.ui.widget.activity;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.NotificationData;
import com.galbeto.sdk.ui.widget.ProgressImageSwitcher;

import tn.network.core.models.data.profile.Profile;

/**
 * One notification in the activity list: its title and text, and the sender's photo when the
 * sender's profile is known.
 */
public class ActivityListItem extends FrameLayout {

    protected DatingApplication app;
    /**
     * Total rows in the list; it must be set before bind for subclasses that draw by position.
     */
    protected int itemCount;
    private TextView titleView;
    private TextView messageView;
    private ProgressImageSwitcher photoView;

    public ActivityListItem(Context context) {
        super(context);
        inflate(context, getLayoutId(), this);
        app = (DatingApplication) context.getApplicationContext();
        titleView = findViewById(ViewIds.activity_screenname);
        messageView = findViewById(ViewIds.activity_message);
        photoView = findViewById(ViewIds.user_photo);
    }

    protected int getLayoutId() {
        return ResourceIds.list_item_activities;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void bind(NotificationData data, int position) {
        titleView.setText(data.getTitle());
        messageView.setText(data.getBody());
        // A null senderId, or no profile found for it, passes a null photo to setPhoto.
        Profile sender = data.getSenderId() == null ? null : app.getUserManager().getProfile(data.getSenderId());
        photoView.setPhoto(sender == null ? null : sender.getPrimaryPhoto());
    }

    public void setItemSelected(boolean selected) {
        // Uses the activated state rather than the selected state, so state drawables keyed on
        // activation mark the row.
        setActivated(selected);
    }
}
