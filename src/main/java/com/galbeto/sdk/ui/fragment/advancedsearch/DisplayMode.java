/*
 * A single mode, NORMAL, is defined for how list rows are shown.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

/**
 * How a list shows its rows.
 */
public enum DisplayMode {
    NORMAL
}
