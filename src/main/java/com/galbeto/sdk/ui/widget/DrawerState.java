/*
 * The drawer positions GestureDrawerLayout tracks; flings turn into swipes only in CLOSED.
 */
package com.galbeto.sdk.ui.widget;

/**
 * Whether a GestureDrawerLayout's drawer is shut, moving or open.
 */
enum DrawerState {
    CLOSED, MOVING, OPENED
}
