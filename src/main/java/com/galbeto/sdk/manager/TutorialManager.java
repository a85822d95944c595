/*
 * Shows one-time tutorial dialogs. showTutorials checks the search-start tutorial against two
 * preference flags; when it is pending, it shows the dialog and records it as shown under the enum
 * name. getInstance keeps one lazily created, unsynchronized instance, built from the first
 * caller's context.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ui.dialog.tutorial.SearchStartTutorial;
import com.galbeto.sdk.util.Logger;

public class TutorialManager {

    private static TutorialManager instance;

    public static TutorialManager getInstance(Context context) {
        if (instance == null) {
            instance = new TutorialManager(context);
        }

        return instance;
    }

    protected DatingApplication app;

    public TutorialManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }

    public void showTutorials() {
        if (isTutorialPending(TutorialType.SEARCH_START)) {
            showTutorial(TutorialType.SEARCH_START);
        }
    }

    /**
     * Only SEARCH_START has a dialog. Any other type throws in debug builds and is ignored
     * otherwise. The shown flag is written as soon as the dialog is requested.
     */
    protected void showTutorial(TutorialType type) {

        SearchStartTutorial fragment = null;
        switch (type) {
            case SEARCH_START:
                fragment = new SearchStartTutorial();
                break;
            default:
                if (Logger.isDebug()) {
                    throw new IllegalArgumentException("Unhandled tutorial type");
                }
        }

        if (fragment != null) {
            app.getDialogManager().showFragment(fragment, type.tag);
            app.getAppPreferences().setTutorialShown(type.name());
        }
    }

    /**
     * A tutorial is pending when tutorials are enabled overall and this type's name is not yet
     * marked as shown.
     */
    private boolean isTutorialPending(TutorialType type) {
        PreferenceStore prefs = app.getAppPreferences();
        return prefs.isTutorialsEnabled() && !prefs.isTutorialShown(type.name());
    }

    public boolean isSearchTutorialPending() {
        return isTutorialPending(TutorialType.SEARCH_START);
    }
}
