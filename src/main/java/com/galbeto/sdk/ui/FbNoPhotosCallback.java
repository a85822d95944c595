/*
 * Handles the positive button of DialogManager's Facebook no-photos dialog. It records that the
 * notice was shown, marks a photo upload as pending, and posts an event that opens the profile.
 */
package com.galbeto.sdk.ui;

import com.galbeto.sdk.event.OpenProfileEvent;
import com.galbeto.sdk.ui.dialog.DialogAdapter;

class FbNoPhotosCallback extends DialogAdapter {

    FbNoPhotosCallback(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    final DialogManager dialogManager;

    @Override
    public void onPositive() {
        dialogManager.app.getAppPreferences().setFacebookNoPhotosShown(true);
        dialogManager.app.getFragmentMediator().setUploadPhotoPending(true);
        dialogManager.app.getEventBus().post(new OpenProfileEvent());
    }
}
