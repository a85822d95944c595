/*
 * Shows the given e-mail address under a title, with only the OK button.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.galbeto.sdk.StringIds;

/**
 * Shows the e-mail address passed in the "email" argument.
 */
public class EmailDialog extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setTitle(getString(StringIds.your_email));
        // A missing "email" argument gives a null message, so the dialog shows only the title.
        setMessage(getArguments().getString("email"));
        return super.onCreateDialog(savedInstanceState);
    }
}
