/*
 * Builds an edit dialog from arguments set by newInstance. On a positive press it hands the typed
 * text and the stored id to the result listener.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.widget.EditText;

import com.galbeto.sdk.StringIds;

/**
 * Edits the text of one list item; a confirmed text goes to the result listener with the item's
 * id. A full length above 0 caps the text.
 */
public class ListItemDialog extends ConfirmDialog {

    private ResultListener resultListener;
    private EditText input;

    /**
     * The id and the lengths go into the arguments, so they are still there when onCreateDialog
     * and onClick read them.
     */
    public static ListItemDialog newInstance(long id, int initialLength, int fullLength) {
        ListItemDialog dialog = new ListItemDialog();
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putInt("initial_length", initialLength);
        args.putInt("full_length", fullLength);
        dialog.setArguments(args);
        return dialog;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setTitle(getString(StringIds.dialog_edit_description_title));
        setButtons(DialogButton.NEGATIVE, DialogButton.POSITIVE);
        AlertDialog dialog = (AlertDialog) super.onCreateDialog(savedInstanceState);
        input = new EditText(getActivity());
        int fullLength = getArguments().getInt("full_length");
        // Example: a full length of 140 caps input at 140 characters, while 0 or less leaves it
        // unlimited.
        if (fullLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fullLength)});
        }
        dialog.setView(input);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE && resultListener != null) {
            // The text is passed untrimmed and may be empty. The id is read back from the
            // arguments that newInstance stored.
            resultListener.onResult(getArguments().getLong("id"), input.getText().toString());
        }
    }
}
