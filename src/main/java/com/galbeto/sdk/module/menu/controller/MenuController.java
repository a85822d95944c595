package com.galbeto.sdk.module.menu.controller;

import com.galbeto.sdk.DatingApplication;

/**
 * The logged-in user's main menu; opening it shows its first screen, home.
 */
public class MenuController {

    private final DatingApplication app;

    public MenuController(DatingApplication app) {
        this.app = app;
    }

    public void open() {
        app.getFragmentMediator().showHome();
    }
}
