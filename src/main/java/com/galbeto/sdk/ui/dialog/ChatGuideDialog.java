/*
 * Fills the title and message before the base class builds the dialog, which then shows only the
 * default OK button and adds no click handling.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.galbeto.sdk.StringIds;

/**
 * Explains the free chat to a new user.
 */
public class ChatGuideDialog extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setTitle(getString(StringIds.tutorial_step_communicate_free_title));
        setMessage(getString(StringIds.tutorial_step_communicate_free_description));
        return super.onCreateDialog(savedInstanceState);
    }
}
