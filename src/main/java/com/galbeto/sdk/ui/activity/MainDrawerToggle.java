/*
 * Drawer toggle that passes the drawer's opened and closed callbacks on to the main activity, once
 * the base toggle has handled them.
 */
package com.galbeto.sdk.ui.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

/**
 * Tells the main activity when the menu drawer has opened (a drawer view is displayed: the app's
 * title shows) or closed (the content is selected again: its title shows).
 */
class MainDrawerToggle extends ActionBarDrawerToggle {

    final MainActivity mainActivity;

    /**
     * openDescription and closeDescription are string resource ids that the base toggle uses as
     * accessibility descriptions; mainActivity is the activity that receives the callbacks.
     */
    MainDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        super(activity, drawerLayout, openDescription, closeDescription);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The base toggle updates its own state first, so the activity sees the drawer already
        // settled.
        super.onDrawerOpened(drawerView);
        mainActivity.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        mainActivity.onDrawerClosed(drawerView);
    }
}
