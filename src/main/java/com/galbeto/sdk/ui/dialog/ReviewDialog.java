/*
 * Shows the rate-the-app title, invite and button label. The positive button asks the fragment
 * mediator to open the app's update page; the negative one only closes.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;

/**
 * Invites the user to rate the app; accepting opens its store page.
 */
public class ReviewDialog extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setTitle(getString(StringIds.dialog_rate_app_title));
        setMessage(getString(StringIds.dialog_rate_app_invite));
        // Gives the positive button the rate label instead of a generic one.
        setPositiveText(getString(StringIds.dialog_rate_app_button));
        setButtons(DialogButton.NEGATIVE, DialogButton.POSITIVE);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ((DatingApplication) getActivity().getApplication()).getFragmentMediator().openAppUpdate();
        }
    }
}
