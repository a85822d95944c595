/*
 * Action bar for one search result. Its chat button reports a click event under the category from
 * setCategory, then asks the fragment mediator to open a chat. setProfile must have been called
 * first, because clicks are ignored while no profile is set.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.GATracking;

import tn.network.core.models.data.profile.Profile;

/**
 * The actions under a search result: its chat button opens a chat with the shown user, tracked
 * under the screen's category.
 */
public class SearchUserActionsSection extends LinearLayout implements View.OnClickListener {

    private final DatingApplication app;
    private GATracking.Category category;
    private Profile profile;

    public SearchUserActionsSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceIds.section_search_user_actions, this);
        app = (DatingApplication) context.getApplicationContext();
        // Only the chat button is wired to this listener, so onClick needs no check of which view
        // was tapped.
        findViewById(ViewIds.user_action_chat).setOnClickListener(this);
    }

    public void setCategory(GATracking.Category category) {
        this.category = category;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        if (profile != null) {
            // The event is tracked before the chat opens, under whatever category was last set.
            app.getAnalyticsManager().trackEvent(category, GATracking.Action.CLICK, GATracking.Label.USER);
            app.getFragmentMediator().openChatWithUser(profile);
        }
    }
}
