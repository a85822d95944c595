/*
 * Gesture detector callback that reads the layout's settling flag and drawerState, both kept by
 * other classes. It calls swipeRight or swipeLeft when a fling passes the layout's thresholds.
 */
package com.galbeto.sdk.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a fast horizontal fling over a closed drawer into a swipe. A fling counts only while the
 * previous swipe has settled.
 */
class DrawerGestureListener extends GestureDetector.SimpleOnGestureListener {

    final GestureDrawerLayout layout;

    DrawerGestureListener(GestureDrawerLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Mostly vertical flings, such as vx 400 with vy 900, are not swipes. Returning false
        // leaves the fling unconsumed.
        if (layout.settling || layout.drawerState != DrawerState.CLOSED
                || Math.abs(velocityX) < Math.abs(velocityY)) {
            return false;
        }
        // Thresholds are compared as signed values, so a rightward fling must exceed
        // rightFlingVelocity and a leftward one must fall below leftFlingVelocity.
        if (velocityX > layout.rightFlingVelocity) {
            layout.swipeRight();
            return true;
        }
        if (velocityX < layout.leftFlingVelocity) {
            layout.swipeLeft();
            return true;
        }
        return false;
    }
}
