/*
 * Builds the list of navigation conditions once. On open, it shows the home screen and then walks
 * the list in order, executing each condition the user is eligible for.
 */
package com.galbeto.sdk.module.menu.controller;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.feature.navigation.condition.NavigationCondition;
import com.galbeto.sdk.navigation.actions.DeactivateAccountAction;
import com.galbeto.sdk.navigation.actions.RateTheAppAction;
import com.galbeto.sdk.navigation.actions.PhotoPromptAction;
import com.galbeto.sdk.navigation.actions.ProfileCompletionAction;
import com.galbeto.sdk.navigation.actions.QuizAction;
import com.galbeto.sdk.navigation.actions.ShowAlertAction;

import java.util.Arrays;
import java.util.List;

/**
 * The logged-in user's main menu; opening it shows its first screen, home, then runs each
 * navigation condition that is eligible for the user. A required one that runs ends the run.
 */
public class MenuController {

    private final DatingApplication app;
    private final List<NavigationCondition> conditions;

    public MenuController(DatingApplication app) {
        this.app = app;
        // The list order sets the priority. An eligible required condition early in the list stops
        // every later one: if the quiz is required and runs, the photo prompt is never checked.
        conditions = Arrays.asList(new QuizAction(app), new RateTheAppAction(app), new DeactivateAccountAction(app),
                new ShowAlertAction(app), new PhotoPromptAction(app), new ProfileCompletionAction(app));
    }

    public void open() {
        app.getFragmentMediator().showHome();
        for (NavigationCondition condition : conditions) {
            // The conditions are about the logged-in user.
            if (app.getUserManager().isLoggedIn() && condition.isEligible()) {
                // Login is checked again for each condition, so a condition that logs the user out
                // keeps the rest from running.
                condition.execute();
                if (condition.isRequired()) {
                    // Optional conditions let the loop go on, so several can run in one open.
                    break;
                }
            }
        }
    }
}
