/*
 * Fades a view from fully transparent to opaque over the set duration.
 */
package com.galbeto.sdk.ui.animation;

import android.view.View;

/**
 * Fades a view in from transparent.
 */
public class ViewAnimation {

    private final View view;
    /**
     * Zero until setDuration is called.
     */
    private long duration;

    public ViewAnimation(View view) {
        this.view = view;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        // Alpha is reset first, so start replays the fade even on a view that is already showing.
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).start();
    }
}
