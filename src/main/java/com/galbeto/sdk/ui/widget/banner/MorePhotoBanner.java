/*
 * Builds the locked-photo overlay without attributes and shows it at once for the more-photo
 * payment zone, with no user.
 */
package com.galbeto.sdk.ui.widget.banner;

import android.content.Context;

import com.galbeto.sdk.model.payment.PaymentZone;

/**
 * Covers a photo of the profile photo strip and offers the more-photos upgrade.
 */
public class MorePhotoBanner extends BigPhotoBanner {

    public MorePhotoBanner(Context context) {
        super(context, null);
        // app is already set by the superclass constructor.
        show(app.getPaymentManager().getPaymentVariant(PaymentZone.USER_PROFILE_MORE_PHOTO), null);
    }
}
