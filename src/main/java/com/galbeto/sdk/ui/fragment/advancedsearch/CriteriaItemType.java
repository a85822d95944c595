/*
 * TITLE marks a heading row, and ITEM marks a row holding a checkable criterion.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

/**
 * The kinds of rows in the advanced criteria list.
 */
public enum CriteriaItemType {
    TITLE,
    ITEM
}
