/*
 * Navigation step that shows the photo-not-approved dialog while the preference asks for an alert.
 */
package com.galbeto.sdk.navigation.actions;

import com.galbeto.sdk.DatingApplication;

public class ShowAlertAction extends NavigationAction {

    public ShowAlertAction(DatingApplication application) {
        super(application);
    }

    @Override
    public boolean isEligible() {
        return application.getAppPreferences().shouldShowAlert();
    }

    @Override
    public void execute() {
        application.getDialogManager().showPhotoNotApprovedDialog();
    }

}
