/*
 * The base dialog: setters store the text and button choices, onCreateDialog turns them into an
 * AlertDialog, and presses go to an optional listener.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.galbeto.sdk.StringIds;

/**
 * A message with up to two buttons; the listener hears which one was pressed.
 */
public class ConfirmDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    /**
     * Defaults to a single positive button when setButtons is never called.
     */
    private DialogButton[] buttons = {DialogButton.POSITIVE};
    private DialogListener listener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    /**
     * Setters must run before onCreateDialog, which reads these fields only then. An empty array
     * gives a dialog with no buttons.
     */
    public void setButtons(DialogButton... buttons) {
        this.buttons = buttons;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message);
        // A repeated kind sets the same button twice, so the last call wins. Any value other than
        // POSITIVE becomes the negative button.
        for (DialogButton button : buttons) {
            if (button == DialogButton.POSITIVE) {
                builder.setPositiveButton(positiveText != null ? positiveText : getString(StringIds.ok), this);
            } else {
                builder.setNegativeButton(negativeText != null ? negativeText : getString(StringIds.dialog_button_negative), this);
            }
        }
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without a listener, a press does nothing beyond the dialog's own dismissal.
        if (listener == null) {
            return;
        }
        // Any value other than BUTTON_POSITIVE, such as BUTTON_NEGATIVE, goes to onNegative.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.onPositive();
        } else {
            listener.onNegative();
        }
    }
}
