/*
 * Shares UserPhotoSection's profile binding and only supplies its own layout through getLayoutRes,
 * which the superclass reads.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galbeto.sdk.ResourceIds;

/**
 * A user's primary photo in a round frame.
 */
public class UserRoundedPhoto extends UserPhotoSection {

    public UserRoundedPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutRes() {
        return ResourceIds.user_rounded_photo;
    }
}
