/*
 * Side menu header that shows the current user's login, age, photo and, when the layout provides a
 * location view, city and country. It fills itself during construction when a current user exists,
 * and refreshes on each CurrentUserInfoReceivedEvent received while attached. Bus registration and
 * the click listeners on the root, name and photo are set on attach, and the registration is
 * dropped on detach.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.CurrentUserInfoReceivedEvent;

import tn.network.core.models.data.profile.Profile;

public class LeftMenuHeader extends FrameLayout {

    private UserPhotoSection photoView;

    private TextView nameView;

    private TextView locationView;

    DatingApplication app;

    private View rootView;

    public LeftMenuHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LeftMenuHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftMenuHeader(Context context) {
        super(context);
        init();
    }

    protected void init() {
        // Inflation must come first so the lookups below find their views.
        inflate(getContext(), ResourceIds.left_menu_header, this);

        this.app = (DatingApplication) getContext().getApplicationContext();
        this.photoView = findViewById(ViewIds.side_menu_header_user_photo);
        rootView = findViewById(ViewIds.header_root);
        nameView = findViewById(ViewIds.side_menu_header_name);
        locationView = findViewById(ViewIds.side_menu_header_location);

        Profile user = app.getUserManager().getCurrentUser();
        // With no current user, the layout keeps its default contents until an event arrives.
        if (user != null) {
            showProfile(user);
        }
    }

    /**
     * Initialized before any constructor body runs, so it exists by the first attach.
     */
    private View.OnClickListener clickListener = new HeaderClickListener(this);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so events arrive only while
        // attached.
        app.getEventBus().register(this);

        rootView.setOnClickListener(clickListener);
        nameView.setOnClickListener(clickListener);
        photoView.setOnClickListener(clickListener);
    }

    private void showProfile(Profile profile) {
        // Formats as "login, age". For example, login user1 and age 30 show "user1, 30".
        nameView.setText(String.format("%s, %d", profile.getLogin(), profile.getAge()));

        photoView.setPhoto(profile.getPrimaryPhoto());


        // The location view is optional in the layout, so a missing one is skipped.
        if (locationView != null) {
            locationView.setText(String.format("%s, %s", profile.getGeo().getCity(), profile.getGeo().getCountry()));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        app.getEventBus().unregister(this);
    }

    public void onEvent(CurrentUserInfoReceivedEvent event) {
        showProfile(app.getUserManager().getCurrentUser());
    }

}
