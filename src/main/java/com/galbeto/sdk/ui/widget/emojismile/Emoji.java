/*
 * An immutable value: the three fields are set once in the constructor, and getters expose the
 * code and the drawable resource id.
 */
package com.galbeto.sdk.ui.widget.emojismile;

/**
 * A smiley: its unicode text, its short name such as "[wink]" and the drawable that shows it.
 */
public class Emoji {

    private final String code;
    private final String name;
    private final int resourceId;

    public Emoji(String code, String name, int resourceId) {
        this.code = code;
        this.name = name;
        this.resourceId = resourceId;
    }

    public String getCode() {
        return code;
    }

    public int getResourceId() {
        return resourceId;
    }
}
