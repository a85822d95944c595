/*
 * Static helpers that read bar heights in pixels from the theme and from system resources, remove
 * a global layout listener, and trim typed text.
 */
package com.galbeto.sdk.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Screen measures and view helpers.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The theme's action bar height in pixels. */
    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        // resolveAttribute with resolveRefs true gives a dimension value, which is converted to
        // pixels with the display metrics. A theme without the attribute gives 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** The system status bar height in pixels. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimen, so the id > 0 test guards the
        // lookup and the method returns 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /** Typed input without the spaces around it. */
    public static String cleanInput(String input) {
        return input.trim();
    }
}
