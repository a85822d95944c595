/*
 * Two ways to lay out user lists: as a grid or as a list.
 */
package com.galbeto.sdk.ui.mode;

/**
 * How user lists are laid out.
 */
public enum ViewMode {
    GRID,
    LIST
}
