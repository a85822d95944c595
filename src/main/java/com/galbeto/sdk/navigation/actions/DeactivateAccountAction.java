/*
 * Navigation step that shows a deactivation message, formatted with the app name, while a
 * preference flag asks for it.
 */
package com.galbeto.sdk.navigation.actions;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;

public class DeactivateAccountAction extends NavigationAction {

    public DeactivateAccountAction(DatingApplication application) {
        super(application);
    }

    @Override
    public boolean isEligible() {
        return application.getAppPreferences().shouldShowDeactivateMessage();
    }

    @Override
    public void execute() {
        // Clearing the flag before the dialog limits the message to one showing.
        application.getAppPreferences().setShowDeactivateMessage(false);

        String message = String.format(
                application.getString(StringIds.deactivate_account_happy),
                application.getString(StringIds.app_name));
        application.getDialogManager().showMessage(null, null, message);
    }

}
