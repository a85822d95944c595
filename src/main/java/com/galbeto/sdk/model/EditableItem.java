/*
 * Immutable row model: the constructor sets all five fields once and the getters only return them,
 * so a changed value needs a new item.
 */
package com.galbeto.sdk.model;

import android.view.View;

/**
 * A row of an editable profile: its label, the value shown, the value the editor starts from, an
 * optional image (0 for none) and what a tap on it does.
 */
public class EditableItem {

    private final String label;
    private final String value;
    /**
     * The value an editor starts from, which can differ from the value shown in the row.
     */
    private final String defaultValue;
    private final int imageId;
    /**
     * Only returned by its getter; the item itself never calls it.
     */
    private final View.OnClickListener externalEditClickListener;

    public EditableItem(String label, String value, String defaultValue, int imageId,
                        View.OnClickListener externalEditClickListener) {
        this.label = label;
        this.value = value;
        this.defaultValue = defaultValue;
        this.imageId = imageId;
        this.externalEditClickListener = externalEditClickListener;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public int getImageId() {
        return imageId;
    }

    public View.OnClickListener getExternalEditClickListener() {
        return externalEditClickListener;
    }
}
