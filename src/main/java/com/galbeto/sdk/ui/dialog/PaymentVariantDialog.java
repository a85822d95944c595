/*
 * Asks whether to pay with the variant in the "payment_data" argument and, on the positive button,
 * hands that variant and the "user_id" argument to the application's payment manager. The negative
 * button only closes the dialog.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;

import tn.network.core.models.data.payment.PaymentVariantData;

/**
 * Offers a payment variant ("payment_data") for a source ("user_id"); accepting starts the payment.
 */
public class PaymentVariantDialog extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setMessage(getString(StringIds.payment_prompt_from_side_menu));
        setButtons(DialogButton.NEGATIVE, DialogButton.POSITIVE);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Both arguments are read only on the positive click, so they must be set before the
            // dialog is shown; other buttons never reach the payment manager.
            PaymentVariantData variant = getArguments().getParcelable("payment_data");
            ((DatingApplication) getActivity().getApplication()).getPaymentManager()
                    .startPayment(variant, getArguments().getString("user_id"));
        }
    }
}
