/*
 * Opens and closes a panel view by toggling its visibility and, when animated, sliding its
 * translationX between a hidden offset beyond one edge and zero. ViewPanelFactory builds it with
 * the view already GONE. isOpen reads only visibility, so the panel counts as open from the moment
 * open starts until a slide-out ends.
 */
package com.galbeto.sdk.ui.widget.util;

import android.view.View;

/**
 * A view that slides in over the screen from one edge and back out. Closed, it is GONE.
 */
public class ViewPanel {

    private final PanelSide side;
    private final View view;
    private final boolean animated;

    ViewPanel(PanelSide side, View view, boolean animated) {
        this.side = side;
        this.view = view;
        this.animated = animated;
    }

    public boolean isOpen() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void open() {
        view.setVisibility(View.VISIBLE);
        // Cancelling a running slide-out keeps its end action from hiding the view just after it
        // was reopened, since a cancelled animation skips withEndAction.
        view.animate().cancel();
        if (animated) {
            view.setTranslationX(getHiddenOffset());
            view.animate().translationX(0f).start();
        } else {
            view.setTranslationX(0f);
        }
    }

    public void close() {
        view.animate().cancel();
        if (animated) {
            view.animate().translationX(getHiddenOffset()).withEndAction(new PanelHideRunnable(view)).start();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The panel's own width beyond its edge; before the first layout the parent's width is used.
     */
    private float getHiddenOffset() {
        int width = view.getWidth();
        // Example: a view of width 0 before layout inside a 1080 px wide parent gives 1080 for
        // RIGHT and -1080 for LEFT.
        if (width == 0 && view.getParent() instanceof View) {
            width = ((View) view.getParent()).getWidth();
        }
        return side == PanelSide.RIGHT ? width : -width;
    }
}
