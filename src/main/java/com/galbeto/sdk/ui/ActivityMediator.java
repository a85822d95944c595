/*
 * A base for activity-level navigation that gives its subclasses the application through a
 * protected field.
 */
package com.galbeto.sdk.ui;

import com.galbeto.sdk.DatingApplication;

/**
 * Holds the application for activity-level navigation.
 */
public class ActivityMediator {

    protected final DatingApplication app;

    public ActivityMediator(DatingApplication app) {
        this.app = app;
    }
}
