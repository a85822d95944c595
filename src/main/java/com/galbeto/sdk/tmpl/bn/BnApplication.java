/*
 * The Application subclass that plugs this template's classes into DatingApplication's factory
 * methods. These are its fragment mediator, its auth mediator in the UI manager role, its list
 * item factory, and the shared drawer manager for the side menu.
 */
package com.galbeto.sdk.tmpl.bn;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.manager.DrawerManager;
import com.galbeto.sdk.tmpl.bn.ui.AuthMediator;
import com.galbeto.sdk.tmpl.bn.ui.FragmentMediator;
import com.galbeto.sdk.tmpl.bn.ui.ListItemFactory;
import com.galbeto.sdk.ui.UiManager;

/**
 * The application of this template: the app with the template's screens, auth animation, list
 * items and side menu.
 */
public class BnApplication extends DatingApplication {

    /**
     * The return type is written in full because the imported FragmentMediator is the template's
     * own class, which has the same simple name.
     */
    @Override
    protected com.galbeto.sdk.ui.FragmentMediator createFragmentMediator() {
        return new FragmentMediator(this);
    }

    @Override
    protected UiManager createUiManager() {
        // The template's AuthMediator fills the UI manager role.
        return new AuthMediator(this);
    }

    @Override
    protected com.galbeto.sdk.ui.ListItemFactory createUiHelper() {
        return new ListItemFactory(this);
    }

    @Override
    protected DrawerManager createLeftMenuManager() {
        return new DrawerManager(this);
    }
}
