/*
 * Builds ViewPanels, hiding the view first so that every new panel starts closed and isOpen is
 * false until open runs.
 */
package com.galbeto.sdk.ui.widget.util;

import android.view.View;

/**
 * Makes the panels that slide a view in from a screen edge.
 */
public final class ViewPanelFactory {

    private ViewPanelFactory() {
    }

    /**
     * The view starts closed.
     */
    public static ViewPanel create(PanelSide side, View view, boolean animated) {
        view.setVisibility(View.GONE);
        return new ViewPanel(side, view, animated);
    }
}
