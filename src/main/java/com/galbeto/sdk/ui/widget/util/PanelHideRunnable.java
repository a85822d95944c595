/*
 * ViewPanel.close runs this as the slide-out's end action, making the view GONE so isOpen reports
 * false.
 */
package com.galbeto.sdk.ui.widget.util;

import android.view.View;

/**
 * Hides a panel once its slide-out ends.
 */
class PanelHideRunnable implements Runnable {

    final View view;

    PanelHideRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
