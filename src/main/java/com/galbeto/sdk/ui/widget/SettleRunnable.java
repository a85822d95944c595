/*
 * Clears GestureDrawerLayout's shared settling flag, which DrawerGestureListener reads before
 * accepting a fling.
 */
package com.galbeto.sdk.ui.widget;

/**
 * Ends the settle period that follows a swipe, so the next fling counts again.
 */
class SettleRunnable implements Runnable {

    final GestureDrawerLayout layout;

    SettleRunnable(GestureDrawerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.settling = false;
    }
}
