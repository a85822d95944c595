/*
 * Listens to the upload-photo prompt and keeps that dialog. Negative only dismisses it. Positive
 * opens photo upload through the fragment mediator and does not dismiss the dialog here.
 */
package com.galbeto.sdk.ui;

import com.galbeto.sdk.ui.dialog.ConfirmDialog;
import com.galbeto.sdk.ui.dialog.DialogAdapter;

class UploadPhotoCallback extends DialogAdapter {

    final DialogManager dialogManager;
    final ConfirmDialog dialog;

    UploadPhotoCallback(DialogManager dialogManager, ConfirmDialog dialog) {
        this.dialogManager = dialogManager;
        this.dialog = dialog;
    }

    @Override
    public void onNegative() {
        dialog.dismiss();
    }

    @Override
    public void onPositive() {
        dialogManager.app.getFragmentMediator().showPhotoUpload();
    }
}
