/*
 * Navigation step that is always eligible. It opens the reset-account screen and then posts an
 * OpenProfileEvent on the event bus.
 */
package com.galbeto.sdk.navigation.actions;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.OpenProfileEvent;

public class ResetAccountAction extends NavigationAction {

    public ResetAccountAction(DatingApplication application) {
        super(application);
    }

    @Override
    public boolean isEligible() {
        return true;
    }

    @Override
    public void execute() {
        application.getFragmentMediator().openResetAccount();
        application.getEventBus().post(new OpenProfileEvent());
    }

}
