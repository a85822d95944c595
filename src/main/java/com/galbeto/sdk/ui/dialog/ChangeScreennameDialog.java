/*
 * Shows a text field in a confirm dialog and sends a non-blank, trimmed screen name through the
 * network manager.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;

/**
 * Asks for a new screen name and sends it.
 */
public class ChangeScreennameDialog extends ConfirmDialog {

    private EditText input;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setTitle(getString(StringIds.funnel_screenname_title));
        setButtons(DialogButton.NEGATIVE, DialogButton.POSITIVE);
        // The base class builds the dialog first, and the field is then set as its view.
        AlertDialog dialog = (AlertDialog) super.onCreateDialog(savedInstanceState);
        input = new EditText(getActivity());
        input.setHint(StringIds.login_dialog_screenname_hint);
        dialog.setView(input);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is trimmed, so a name made only of spaces counts as empty and is not sent.
        String screenname = input.getText().toString().trim();
        // A negative press sends nothing, and the base listener is bypassed on both buttons.
        if (which == DialogInterface.BUTTON_POSITIVE && !TextUtils.isEmpty(screenname)) {
            ((DatingApplication) getActivity().getApplication()).getNetworkManager().changeScreenname(screenname);
        }
    }
}
