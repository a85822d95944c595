/*
 * ConfirmDialog calls exactly one of these per press, and only when a listener is set.
 */
package com.galbeto.sdk.ui.dialog;

/**
 * Hears which button of a dialog was pressed.
 */
public interface DialogListener {

    void onPositive();

    void onNegative();
}
