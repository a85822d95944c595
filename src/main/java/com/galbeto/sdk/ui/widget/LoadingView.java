/*
 * Overlay that inflates its own progress and text views and switches between them. setShowing
 * hides or shows the whole overlay. showProgress and showMessage also make it visible before
 * choosing which child shows.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

/**
 * A progress indicator, or a message, that covers its area while something loads.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceIds.section_loading_view, this);
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden overlay takes no space.
     */
    public void setShowing(boolean showing) {
        setVisibility(showing ? VISIBLE : GONE);
    }

    public boolean isShowing() {
        // INVISIBLE counts as not showing, since only VISIBLE is tested.
        return getVisibility() == VISIBLE;
    }

    /**
     * Shows the progress indicator without text.
     */
    public void showProgress() {
        setShowing(true);
        findViewById(ViewIds.loading_progress).setVisibility(VISIBLE);
        findViewById(ViewIds.loading_text).setVisibility(GONE);
    }

    /**
     * Shows the message in place of the progress indicator.
     */
    public void showMessage(String message) {
        // The overlay is made visible first, so a message shows even if it was hidden.
        setShowing(true);
        findViewById(ViewIds.loading_progress).setVisibility(GONE);
        TextView text = findViewById(ViewIds.loading_text);
        text.setText(message);
        text.setVisibility(VISIBLE);
    }
}
