/*
 * Shows the please-wait progress dialog under the tag that GoogleWalletStrategy's send handler
 * dismisses; it is posted to the UI thread.
 */
package com.galbeto.sdk.payment;

import com.galbeto.sdk.StringIds;

class ShowWaitDialogRunnable implements Runnable {

    final GoogleWalletStrategy strategy;

    ShowWaitDialogRunnable(GoogleWalletStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void run() {
        strategy.application.getDialogManager().showProgress("SEND_DIALOG_TAG", strategy.application.getString(StringIds.dialog_please_wait_title));
    }
}
