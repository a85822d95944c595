/*
 * Navigation step that opens the upload-photo dialog.
 */
package com.galbeto.sdk.navigation.actions;

import com.galbeto.sdk.DatingApplication;

public class PhotoPromptAction extends NavigationAction {

    public PhotoPromptAction(DatingApplication application) {
        super(application);
    }

    @Override
    public boolean isEligible() {
        boolean hasPhoto = application.getUserManager().getCurrentUser().hasPhotos();

        // All five conditions must hold: Facebook is connected, the user has no photo, the launch
        // count is at least 2, and the prompt has been neither shown nor disabled.
        return application.getFacebookManager().isConnected()
                && !hasPhoto
                && application.getAppPreferences().getLaunchCount() > 1
                && !application.getAppPreferences().isPhotoPromptShown()
                && !application.getAppPreferences().isPhotoPromptDisabled();
    }

    @Override
    public void execute() {
        application.getDialogManager().showUploadPhotoDialog();
    }

}
