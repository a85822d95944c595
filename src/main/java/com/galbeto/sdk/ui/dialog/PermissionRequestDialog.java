/*
 * Shows a PermissionRequest's description with negative and positive buttons and calls its request
 * on the positive one. The request must be given through setPermissionRequest before the dialog is
 * created, because onCreateDialog reads it at once.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Explains a permission request; accepting asks the system for it.
 */
public class PermissionRequestDialog extends ConfirmDialog {

    private PermissionRequest permissionRequest;

    public static PermissionRequestDialog newInstance() {
        return new PermissionRequestDialog();
    }

    public void setPermissionRequest(PermissionRequest permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setMessage(permissionRequest.getDescription());
        setButtons(DialogButton.NEGATIVE, DialogButton.POSITIVE);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Any other button only closes the dialog; the system is not asked.
            permissionRequest.request();
        }
    }
}
