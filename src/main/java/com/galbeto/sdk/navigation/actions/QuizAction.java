/*
 * Required navigation step that opens the quiz when a boolean resource enables it and the quiz is
 * not yet completed.
 */
package com.galbeto.sdk.navigation.actions;

import com.galbeto.sdk.BooleanResIds;
import com.galbeto.sdk.DatingApplication;

public class QuizAction extends NavigationAction {

    public QuizAction(DatingApplication application) {
        super(application);
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    @Override
    public boolean isEligible() {
        return application.getResources().getBoolean(BooleanResIds.show_quiz_enabled) && !application.getAppPreferences().isQuizCompleted();
    }

    @Override
    public void execute() {
        application.getFragmentMediator().openQuiz();
    }

}
