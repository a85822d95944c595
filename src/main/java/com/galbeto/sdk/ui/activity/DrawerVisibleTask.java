/*
 * Runnable that opens the main activity's drawer on its left edge when it runs; Gravity.LEFT picks
 * that drawer.
 */
package com.galbeto.sdk.ui.activity;

import android.view.Gravity;

/**
 * The menu drawer is showing: it opens all the way.
 */
class DrawerVisibleTask implements Runnable {

    final MainActivity activity;

    DrawerVisibleTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
