/*
 * Wraps a DrawerLayout and its content view so that a receiver can ask which side drawer is open.
 */
package com.galbeto.sdk.event;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

public class DrawerState {

    private DrawerLayout drawer;
    private View contentView;

    /**
     * Leaves drawer null, so any open-state query on an instance built this way throws
     * NullPointerException.
     */
    public DrawerState() {
    }

    public DrawerState(DrawerLayout drawer, View contentView) {
        this.drawer = drawer;
        this.contentView = contentView;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isLeftDrawerOpen() {
        return drawer.isDrawerOpen(Gravity.LEFT);
    }

    public boolean isRightDrawerOpen() {
        return drawer.isDrawerOpen(Gravity.RIGHT);
    }

    /**
     * Checks the left drawer first, so the right drawer is queried only when the left one is
     * closed.
     */
    public boolean isAnyDrawerOpen() {
        return isLeftDrawerOpen() || isRightDrawerOpen();
    }
}
