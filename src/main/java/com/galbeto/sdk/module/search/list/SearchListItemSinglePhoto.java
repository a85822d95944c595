/*
 * Builds one search-result row from an inflated layout and binds a Profile into it. Both
 * constructors call init(), which inflates getLayoutId() into this frame, looks up the child views
 * and attaches the shared click listeners to the photo, name and city views. The photo and actions
 * sections are used without null checks, while every other child view is optional and checked at
 * each use. Photo clicks come back to onProfileClicked, which logs the click and opens the
 * profile.
 */
package com.galbeto.sdk.module.search.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.DrawableIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.listener.ProfileAware;
import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.ui.widget.SearchListPhotoSection;
import com.galbeto.sdk.ui.widget.SearchUserActionsSection;
import com.galbeto.sdk.ui.widget.UserProfileBadges;

import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;

/**
 * One search-list row showing a photo, basics, location and action buttons. setProfile() fills
 * every part from a single Profile.
 */
public class SearchListItemSinglePhoto extends FrameLayout implements ProfileAware {

    protected DatingApplication application;

    protected TextView basicsText;
    protected TextView locationText;
    protected SearchListPhotoSection photoSection;
    protected ImageView statusOnline;
    protected TextView photosCountText;
    protected SearchUserActionsSection actionsSection;
    protected UserProfileBadges badges;
    private View basicsShadow;
    private GATracking.Category category;


    /**
     * Field initializers run before the constructor body calls init(), so both listeners exist by
     * the time init() attaches them.
     */
    protected OnClickListener basicsClickListener = new BasicsClickListener(this);
    protected OnClickListener photoClickListener = new PhotoSectionClickListener(this);

    public SearchListItemSinglePhoto(Context context) {
        super(context);
        init();
    }

    public SearchListItemSinglePhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A subclass may inflate another layout here, but it must still contain the photo and actions
     * views that init() uses unchecked.
     */
    protected int getLayoutId() {
        return ResourceIds.widget_search_list_single_photo;
    }

    protected void init() {
        // Inflation must come first, because every findViewById below searches the views this call
        // attaches to the frame.
        inflate(getContext(), getLayoutId(), this);
        application = (DatingApplication) getContext().getApplicationContext();

        initPhotoSection();
        // The category must be set before the actions section receives it below, and
        // onProfileClicked also reports under it.
        category = GATracking.Category.SEARCH;

        actionsSection = findViewById(ViewIds.user_actions);
        actionsSection.setCategory(category);

        badges = findViewById(ViewIds.user_badges);

        statusOnline = findViewById(ViewIds.status_online);

        basicsText = findViewById(ViewIds.user_basics);
        if (basicsText != null) {
            basicsText.setOnClickListener(basicsClickListener);
        }

        locationText = findViewById(ViewIds.user_location);
        if (locationText != null) {
            locationText.setOnClickListener(basicsClickListener);
        }

        photosCountText = findViewById(ViewIds.user_photos_count);


        basicsShadow = findViewById(ViewIds.user_basics_shadow);
    }


    protected void initPhotoSection() {
        photoSection = findViewById(ViewIds.photo_section);
        photoSection.setOnClickListener(photoClickListener);
        photoSection.setClickable(true);
        photoSection.setLoadingText(StringIds.loading);
    }

    protected void bindPhotos(Profile profile) {
        photoSection.setProfile(profile);
        photoSection.setProgressResource(getProgressImageRes(profile));
    }

    @Override
    public void setProfile(Profile profile) {
        bindPhotos(profile);

        actionsSection.setProfile(profile);

        if (statusOnline != null) {
            statusOnline.setImageResource(application.getResourceManager().getStatusIcon(profile));
        }

        if (locationText != null) {
            locationText.setText(profile.getGeo().getCity());
            // The profile is stored as the tag on each bind, so a reused row always carries the
            // profile it is showing.
            locationText.setTag(profile);
        }

        if (basicsText != null) {
            // For login "anna" and age 25 this shows "anna, 25".
            basicsText.setText(new StringBuilder(profile.getLogin()).append(", ")
                    .append(profile.getAge())
                    .toString());
            basicsText.setTag(profile);
        }

        if (badges != null) {
            badges.showBadges(profile);
        }

        if (photosCountText != null) {
            photosCountText.setText(String.valueOf(profile.getPhotoCount()));
        }

        if (basicsShadow != null) {
            basicsShadow.setVisibility(VISIBLE);
        }

        // A profile without a gender clears the content description instead of keeping the
        // previous row's value.
        setContentDescription(
                profile.getGender() != null ? profile.getGender().getName() : null);
    }

    protected int getProgressImageRes(Profile profile) {
        // Only MALE gets the male drawable; FEMALE, any other value and a null gender all get the
        // female one.
        return profile.getGender() == Gender.MALE ? DrawableIds.Search_Progress_Male : DrawableIds.Search_Progress_Female;
    }


    final void onProfileClicked(Profile profile) {
        // The click is tracked even when the profile is null; only the navigation is skipped, and
        // the photo section view is passed along with the profile.
        application.getAnalyticsManager().trackEvent(category, GATracking.Action.CLICK, GATracking.Label.USER);

        if (profile != null) {
            application.getFragmentMediator().showUserProfile(profile, photoSection);
        }
    }

    public SearchListPhotoSection getPhotoSection() {
        return photoSection;
    }
}
