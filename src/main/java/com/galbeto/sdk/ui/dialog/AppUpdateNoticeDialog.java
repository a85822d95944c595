/*
 * A two-button confirm dialog whose positive press asks the fragment mediator to open the app
 * update.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;

/**
 * Tells the user a newer version exists; accepting opens the store page.
 */
public class AppUpdateNoticeDialog extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setMessage(getString(StringIds.update_app_motivation));
        // AlertDialog places buttons by their role, not by the order in which they are set.
        setButtons(DialogButton.NEGATIVE, DialogButton.POSITIVE);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This overrides ConfirmDialog.onClick without calling it, so a listener set on this
        // dialog is never told. The negative press only closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ((DatingApplication) getActivity().getApplication()).getFragmentMediator().openAppUpdate();
        }
    }
}
