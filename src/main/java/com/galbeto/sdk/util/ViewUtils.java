/*
 * Static helpers that turn touch handling off and on through setEnabled, and that darken an
 * ImageView with a color filter.
 */
package com.galbeto.sdk.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

/**
 * View state helpers for photos that are behind a payment.
 */
public final class ViewUtils {

    /**
     * Black with alpha 153 of 255. SRC_ATOP paints it only over the image's drawn pixels, so
     * transparent areas stay clear.
     */
    private static final int DIM_COLOR = Color.argb(153, 0, 0, 0);

    private ViewUtils() {
    }

    /** The view no longer reacts to touches, such as zoom gestures. */
    public static void lockView(View view) {
        view.setEnabled(false);
    }

    /** The view reacts to touches again. */
    public static void unlockView(View view) {
        view.setEnabled(true);
    }

    /** Darkens the image. */
    public static void dimView(ImageView view) {
        view.setColorFilter(DIM_COLOR, PorterDuff.Mode.SRC_ATOP);
    }
}
