/*
 * Base for navigation steps. It keeps the application for subclasses and reports a step as not
 * required unless a subclass overrides isRequired.
 */
package com.galbeto.sdk.navigation.actions;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.feature.navigation.condition.NavigationCondition;

public abstract class NavigationAction implements NavigationCondition {

    protected DatingApplication application;

    public NavigationAction(DatingApplication application) {
        this.application = application;
    }

    @Override
    public boolean isRequired() {
        return false;
    }

}
