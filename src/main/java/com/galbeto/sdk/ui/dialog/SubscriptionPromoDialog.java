/*
 * Shows one message saying the subscription will be extended, and sets no buttons of its own.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.galbeto.sdk.StringIds;

/**
 * Tells a subscriber that the subscription renews.
 */
public class SubscriptionPromoDialog extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setMessage(getString(StringIds.payment_subscription_will_be_extended));
        return super.onCreateDialog(savedInstanceState);
    }
}
