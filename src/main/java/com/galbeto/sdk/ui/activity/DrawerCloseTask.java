/*
 * Runnable that asks the main activity's drawer manager to close the menu when it runs.
 */
package com.galbeto.sdk.ui.activity;

/**
 * The menu drawer is not showing: the drawer manager closes the menu.
 */
class DrawerCloseTask implements Runnable {
    final MainActivity activity;

    DrawerCloseTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawerManager.close();
    }
}
