/*
 * Retry button listener: passes the failed page's sku to the retry listener that PaymentFragment
 * set on that page.
 */
package com.galbeto.sdk.ui.fragment.payment;

import android.view.View;
import android.view.View.OnClickListener;

class RetryClickListener implements OnClickListener {

    final FailedPaymentFragment fragment;

    RetryClickListener(FailedPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.retryListener.onRetry(fragment.sku);
    }
}
