/*
 * An immutable triple built once in the constructor and read through getters. The icon is held as
 * an int id, and the label and value are returned exactly as given.
 */
package com.galbeto.sdk.model;

/**
 * A row of a profile's property list: an icon, a label and a value.
 */
public class PropertyItem {

    private final int imageId;
    private final String label;
    private final String value;

    public PropertyItem(int imageId, String label, String value) {
        this.imageId = imageId;
        this.label = label;
        this.value = value;
    }

    public int getImageId() {
        return imageId;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
