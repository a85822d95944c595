/*
 * Inflates the match row into itself and fills it in bind from a MatchesUser's profile. The match
 * is kept for onProfileOpened, which tells the matches manager it was read and then clears its
 * local unread flag. The row's click listener is a MatchesItemClickListener given this item.
 */
package com.galbeto.sdk.ui.widget.matches;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.widget.ProgressImageSwitcher;

import tn.network.core.models.data.MatchesUser;
import tn.network.core.models.data.profile.Profile;

/**
 * A match row: the user's photo, name and city. A tap opens the profile and marks the match read.
 */
public class MatchesListItem extends FrameLayout {

    final DatingApplication app;
    final View view;
    MatchesUser matchesUser;
    private final ProgressImageSwitcher photoView;
    private final TextView nameView;
    private final TextView locationView;

    public MatchesListItem(Context context) {
        super(context);
        app = (DatingApplication) context.getApplicationContext();
        // With a root given, inflate returns the root, so view is this item and the click listener
        // covers the whole row.
        view = inflate(context, ResourceIds.list_item_matches, this);
        photoView = findViewById(ViewIds.user_photo);
        nameView = findViewById(ViewIds.matches_screenname);
        locationView = findViewById(ViewIds.matches_location);
        view.setOnClickListener(new MatchesItemClickListener(this));
    }

    public void bind(MatchesUser matchesUser) {
        this.matchesUser = matchesUser;
        Profile profile = matchesUser.getProfile();
        photoView.setPhoto(profile.getPrimaryPhoto());
        // Renders as login, a comma and the age, such as "login, 27"; the profile and its geo must
        // be non-null.
        nameView.setText(String.format("%s, %d", profile.getLogin(), profile.getAge()));
        locationView.setText(profile.getGeo().getCity());
    }

    final void onProfileOpened() {
        app.getMatchesManager().markAsRead(matchesUser);
        matchesUser.setUnread(false);
    }
}
