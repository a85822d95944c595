/*
 * Holds the drawer layout given by the activity and the content fragment currently shown. Every
 * action checks for a missing layout, so calls made before setDrawerLayout do nothing. A change of
 * the current fragment closes the drawer, and toggle opens or closes the left drawer according to
 * its state.
 */
package com.galbeto.sdk.manager;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.adapter.SideMenuAdapter;
import com.galbeto.sdk.ui.fragment.ContentFragment;

/**
 * The main screen's left menu drawer with the side menu. Showing other content closes it.
 */
public class DrawerManager {

    protected final DatingApplication app;
    private DrawerLayout drawerLayout;
    private ContentFragment currentFragment;

    public DrawerManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }

    /**
     * Fills the layout's menu list with the side menu entries the first time it is given.
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        // The adapter and click listener are set only for a new layout, so passing the same layout
        // again doesn't rebuild the menu.
        if (this.drawerLayout != drawerLayout) {
            ListView menu = drawerLayout.findViewById(ViewIds.left_menu_list);
            menu.setAdapter(new SideMenuAdapter(drawerLayout.getContext(), app.getMenuManager().getItems()));
            menu.setOnItemClickListener(app.getMenuManager());
        }
        this.drawerLayout = drawerLayout;
    }

    public void setCurrentFragment(ContentFragment fragment) {
        // Reference comparison: showing the same fragment again leaves the drawer open.
        if (fragment != currentFragment) {
            currentFragment = fragment;
            close();
        }
    }

    public boolean isOpen() {
        // False before any layout is set.
        return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    public void close() {
        if (isOpen()) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    public void toggle() {
        if (isOpen()) {
            close();
        } else if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }
}
