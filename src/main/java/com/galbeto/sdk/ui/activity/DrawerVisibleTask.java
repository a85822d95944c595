package com.galbeto.sdk.ui.activity;

import android.view.Gravity;

/**
 * The content is back on screen while the menu drawer is still showing: the drawer is closed.
 */
class DrawerVisibleTask implements Runnable {

    final MainActivity activity;

    DrawerVisibleTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawerLayout.closeDrawer(Gravity.LEFT);
    }
}
