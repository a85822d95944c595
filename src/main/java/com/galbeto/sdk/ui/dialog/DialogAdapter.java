/*
 * Subclasses override onConfirmed for the positive press, and onNegative only if they need it.
 */
package com.galbeto.sdk.ui.dialog;

/**
 * A DialogListener that does nothing; the positive button counts as a confirmation.
 */
public class DialogAdapter implements DialogListener {

    @Override
    public void onPositive() {
        onConfirmed();
    }

    @Override
    public void onNegative() {
    }

    public void onConfirmed() {
    }
}
