/*
 * Navigation step that shows the tutorials while the search tutorial is still pending.
 */
package com.galbeto.sdk.navigation.actions;

import com.galbeto.sdk.DatingApplication;

public class ProfileCompletionAction extends NavigationAction {

    public ProfileCompletionAction(DatingApplication application) {
        super(application);
    }

    @Override
    public boolean isEligible() {
        return application.getTutorialManager().isSearchTutorialPending();
    }

    @Override
    public void execute() {
        application.getTutorialManager().showTutorials();
    }

}
