/*
 * Picks the sign of ViewPanel's hidden offset: RIGHT gives a positive offset, LEFT a negative one.
 */
package com.galbeto.sdk.ui.widget.util;

/**
 * The edge a ViewPanel slides in from.
 */
public enum PanelSide {
    LEFT, RIGHT
}
