/*
 * Shows the powerful-search tutorial title and description in a ConfirmDialog, with no buttons or
 * click handling of its own.
 */
package com.galbeto.sdk.ui.dialog.tutorial;

import android.app.Dialog;
import android.os.Bundle;

import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ui.dialog.ConfirmDialog;

/**
 * The tutorial shown on the first search.
 */
public class SearchStartTutorial extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setTitle(getString(StringIds.tutorial_step_powerful_search_title));
        setMessage(getString(StringIds.tutorial_step_powerful_search_description));
        return super.onCreateDialog(savedInstanceState);
    }
}
