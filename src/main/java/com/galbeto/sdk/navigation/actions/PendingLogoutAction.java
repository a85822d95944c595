/*
 * A navigation step that clears the pending-logout preference and then sends the user to their own
 * profile through an event.
 */
package com.galbeto.sdk.navigation.actions;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.OpenProfileEvent;

public class PendingLogoutAction extends NavigationAction {

    public PendingLogoutAction(DatingApplication application) {
        super(application);
    }

    /**
     * Always eligible. execute clears the pending-logout flag and then posts OpenProfileEvent.
     */
    @Override
    public boolean isEligible() {
        return true;
    }

    @Override
    public void execute() {
        // The flag is cleared before the event is posted, so it is already off whatever the
        // event's handler does.
        application.getAppPreferences().setLogoutPending(false);
        // FragmentMediator handles OpenProfileEvent by opening the user's own profile.
        application.getEventBus().post(new OpenProfileEvent());
    }

}
