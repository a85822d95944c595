/*
 * Listens to DialogManager's non-cancelable update prompt and keeps that dialog so both buttons
 * can close it. Positive opens the app update and then dismisses. Negative dismisses first and
 * then reports the decline to the fragment mediator.
 */
package com.galbeto.sdk.ui;

import com.galbeto.sdk.ui.dialog.ConfirmDialog;
import com.galbeto.sdk.ui.dialog.DialogAdapter;

class UpdateAppCallback extends DialogAdapter {

    final DialogManager dialogManager;
    final ConfirmDialog dialog;

    UpdateAppCallback(DialogManager dialogManager, ConfirmDialog dialog) {
        this.dialogManager = dialogManager;
        this.dialog = dialog;
    }

    @Override
    public void onPositive() {
        dialogManager.app.getFragmentMediator().openAppUpdate();
        dialog.dismiss();
    }

    @Override
    public void onNegative() {
        dialog.dismiss();
        dialogManager.app.getFragmentMediator().onAppUpdateDeclined();
    }
}
