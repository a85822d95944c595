/*
 * A dialog callback for blocked permissions. Its negative button opens this app's details page in
 * system settings, using the activity the dialog manager holds.
 */
package com.galbeto.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.galbeto.sdk.ui.dialog.DialogAdapter;

/**
 * The negative button of the blocked-permissions dialog opens the app's system settings, where the
 * permissions can be granted again.
 */
class BlockedPermissionsCallback extends DialogAdapter {

    final DialogManager dialogManager;

    BlockedPermissionsCallback(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onNegative() {
        // The activity is read when the button is clicked, so it is the one the dialog manager
        // holds at that moment.
        Activity activity = dialogManager.activity;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
