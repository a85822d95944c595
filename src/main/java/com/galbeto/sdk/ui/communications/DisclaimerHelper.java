/*
 * Toggles the disclaimer prompt and keeps the button's selected state in step with it.
 */
package com.galbeto.sdk.ui.communications;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows and hides the disclaimer of the chat photos; its button shows as selected while the
 * disclaimer is open.
 */
class DisclaimerHelper {

    private final TextView prompt;
    private final ImageView button;

    DisclaimerHelper(Context context, TextView prompt, ImageView button, View bottomInfo) {
        this.prompt = prompt;
        this.button = button;
    }

    void toggle() {
        // Any state other than VISIBLE, including INVISIBLE, counts as closed, so the first toggle
        // of a hidden prompt opens it.
        boolean open = prompt.getVisibility() != View.VISIBLE;
        prompt.setVisibility(open ? View.VISIBLE : View.GONE);
        // The selected state mirrors the new visibility, so the two cannot drift apart through
        // toggle.
        button.setSelected(open);
    }
}
