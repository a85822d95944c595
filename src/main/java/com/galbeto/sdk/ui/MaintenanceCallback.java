/*
 * A dialog callback whose positive button finishes the activity the dialog manager holds.
 */
package com.galbeto.sdk.ui;

import com.galbeto.sdk.ui.dialog.DialogAdapter;

/**
 * The server is under maintenance: confirming the notice closes the current screen.
 */
class MaintenanceCallback extends DialogAdapter {

    final DialogManager dialogManager;

    MaintenanceCallback(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onPositive() {
        // The activity is read when the button is pressed.
        dialogManager.activity.finish();
    }
}
