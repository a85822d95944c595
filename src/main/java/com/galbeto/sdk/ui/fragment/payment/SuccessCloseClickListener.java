/*
 * Close button listener for the success page: sends the click through the hosting activity's
 * back-press handling.
 */
package com.galbeto.sdk.ui.fragment.payment;

import android.view.View;
import android.view.View.OnClickListener;

class SuccessCloseClickListener implements OnClickListener {

    final SuccessPaymentFragment fragment;

    SuccessCloseClickListener(SuccessPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
