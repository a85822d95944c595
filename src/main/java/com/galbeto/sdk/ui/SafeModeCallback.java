/*
 * Listens to DialogManager's safe-mode prompt. The positive button enables safe mode through the
 * fragment mediator, and the negative button posts a ShowPaymentEvent on the application event
 * bus.
 */
package com.galbeto.sdk.ui;

import com.galbeto.sdk.event.ShowPaymentEvent;
import com.galbeto.sdk.ui.dialog.DialogAdapter;

class SafeModeCallback extends DialogAdapter {

    final DialogManager dialogManager;

    SafeModeCallback(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onPositive() {
        dialogManager.app.getFragmentMediator().enableSafeMode();
    }

    @Override
    public void onNegative() {
        dialogManager.app.getEventBus().post(new ShowPaymentEvent());
    }
}
