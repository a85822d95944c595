/*
 * Row data for the criteria list. Type and title are fixed at construction; checked is the one
 * mutable field and is what onCriteriaChanged reads.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

/**
 * One row of the advanced criteria list: a title, or a criterion that can be checked.
 */
public class CriteriaItem {

    public final CriteriaItemType type;
    public final String title;
    public boolean checked;

    public CriteriaItem(CriteriaItemType type, String title, boolean checked) {
        this.type = type;
        this.title = title;
        this.checked = checked;
    }
}
