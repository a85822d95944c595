/*
 * A navigation step that shows the rate-the-app popup whenever that popup's manager says it is
 * due.
 */
package com.galbeto.sdk.navigation.actions;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ui.dialog.PostPaymentAction;

/**
 * The class keeps no state of its own, and both of its decisions are left to the popup manager.
 */
public class RateTheAppAction extends NavigationAction {

    public RateTheAppAction(DatingApplication application) {
        super(application);
    }

    @Override
    public boolean isEligible() {
        // Eligibility is left to the rate-the-app popup manager.
        return application.getRateTheAppPopupManager().shouldShow();
    }

    @Override
    public void execute() {
        // LOGIN is passed as the post-payment action.
        application.getRateTheAppPopupManager().show(PostPaymentAction.LOGIN);
    }

}
