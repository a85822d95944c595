/*
 * The order in setButtons is the order in which the builder receives them.
 */
package com.galbeto.sdk.ui.dialog;

/**
 * The buttons a ConfirmDialog can show.
 */
public enum DialogButton {
    POSITIVE,
    NEGATIVE
}
