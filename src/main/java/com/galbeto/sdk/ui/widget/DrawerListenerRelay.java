/*
 * Acts as the DrawerLayout's listener so GestureDrawerLayout can track drawerState itself. Each
 * event first updates that state, then is forwarded when userDrawerListener is set.
 */
package com.galbeto.sdk.ui.widget;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Keeps the layout's drawer state current and passes every drawer event on to the listener set
 * through setDrawerListener.
 */
class DrawerListenerRelay implements DrawerLayout.DrawerListener {

    final GestureDrawerLayout layout;

    DrawerListenerRelay(GestureDrawerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Every slide frame marks the drawer MOVING. This stops DrawerGestureListener from turning
        // flings into swipes until the drawer opens or closes again.
        layout.drawerState = DrawerState.MOVING;
        if (layout.userDrawerListener != null) {
            layout.userDrawerListener.onDrawerSlide(drawerView, slideOffset);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        layout.drawerState = DrawerState.OPENED;
        if (layout.userDrawerListener != null) {
            layout.userDrawerListener.onDrawerOpened(drawerView);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        layout.drawerState = DrawerState.CLOSED;
        if (layout.userDrawerListener != null) {
            layout.userDrawerListener.onDrawerClosed(drawerView);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Drag-state changes are only forwarded; drawerState changes only on slide, open and
        // close.
        if (layout.userDrawerListener != null) {
            layout.userDrawerListener.onDrawerStateChanged(newState);
        }
    }
}
