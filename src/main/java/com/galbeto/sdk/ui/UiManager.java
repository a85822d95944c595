/*
 * Factory for two UI pieces a template may replace: createAuthAnimator returns the base fade-in
 * logo animation and createHorizontalPhotoAdapter returns a plain photo adapter. Both make a new
 * object on every call.
 */
package com.galbeto.sdk.ui;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ui.animation.AuthAnimator;
import com.galbeto.sdk.ui.animation.BaseLogoAnimation;
import com.galbeto.sdk.ui.widget.hphotolist.HorizontalPhotoAdapter;

/**
 * Creates the template-specific UI parts; a template overrides what it changes.
 */
public class UiManager {

    /**
     * Kept so that subclasses have the application when they build their own parts.
     */
    protected final DatingApplication app;

    public UiManager(DatingApplication app) {
        this.app = app;
    }

    public AuthAnimator createAuthAnimator() {
        return new BaseLogoAnimation();
    }

    public HorizontalPhotoAdapter createHorizontalPhotoAdapter(Context context) {
        return new HorizontalPhotoAdapter(context);
    }
}
