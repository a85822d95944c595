/*
 * Three read levels, with a lookup from the stored number back to the constant.
 */
package com.galbeto.sdk.model;

/**
 * Whether the messages of a chat may be read: freely, or only after a payment for text (SIMPLE) or
 * photos (PHOTO). Stored by ordinal.
 */
public enum ChatReadRestriction {
    /**
     * Inserting or reordering constants changes what stored numbers mean; only adding new ones at
     * the end keeps them.
     */
    FREE, SIMPLE, PHOTO;

    /** The restriction with this ordinal. */
    public static ChatReadRestriction fromOrdinal(int ordinal) {
        // Ordinals 0 to 2 give FREE, SIMPLE and PHOTO; any other number throws
        // ArrayIndexOutOfBoundsException.
        return values()[ordinal];
    }
}
