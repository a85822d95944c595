/*
 * Overlay whose show call records a payment variant and a user and makes it visible. The upgrade
 * button then starts that stored payment through the payment manager. Subclasses reach the manager
 * through the protected app field.
 */
package com.galbeto.sdk.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

import tn.network.core.models.data.payment.PaymentVariantData;

/**
 * Covers a locked photo; its upgrade button starts the payment it was shown for.
 */
public class BigPhotoBanner extends FrameLayout implements View.OnClickListener {

    protected DatingApplication app;
    private PaymentVariantData paymentVariant;
    private String userId;

    public BigPhotoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceIds.section_locked_photo_layer, this);
        app = (DatingApplication) context.getApplicationContext();
        findViewById(ViewIds.up_to_view_button).setOnClickListener(this);
    }

    /**
     * userId is the user the payment is made for; it may be null.
     */
    public void show(PaymentVariantData paymentVariant, String userId) {
        this.paymentVariant = paymentVariant;
        this.userId = userId;
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Uses the values from the latest show call; before any show, both are null.
        app.getPaymentManager().startPayment(paymentVariant, userId);
    }
}
