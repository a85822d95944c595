/*
 * Creates one menu controller per session manager and hands that same instance to every caller.
 */
package com.galbeto.sdk.session;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.module.menu.controller.MenuController;

/**
 * What the logged-in session offers the screens: its menu.
 */
public class SessionManager {

    private final MenuController menuController;

    public SessionManager(DatingApplication app) {
        menuController = new MenuController(app);
    }

    public MenuController getMenuController() {
        return menuController;
    }
}
