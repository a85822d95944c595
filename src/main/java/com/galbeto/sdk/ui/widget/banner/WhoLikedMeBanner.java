/*
 * Inflated after construction. initialize sets app, inflates the layout, wires the click and hides
 * the banner. It must run before isAvailable or a tap, because both use app. The caller then shows
 * the banner when isAvailable holds.
 */
package com.galbeto.sdk.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.model.payment.PaymentZone;

import tn.network.core.models.data.payment.PaymentVariantData;

/**
 * Offers the who-liked-me upgrade above that list; a tap opens its payment.
 */
public class WhoLikedMeBanner extends FrameLayout implements View.OnClickListener {

    private DatingApplication app;

    public WhoLikedMeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts hidden.
     */
    public void initialize() {
        app = (DatingApplication) getContext().getApplicationContext();
        inflate(getContext(), ResourceIds.section_who_liked_me_banner, this);
        setOnClickListener(this);
        hide();
    }

    /**
     * Available while the who-liked-me payment has actions to offer.
     */
    public boolean isAvailable() {
        // The variant is looked up on each call, so availability follows the payment manager's
        // current variant. A missing variant counts as unavailable.
        PaymentVariantData variant = app.getPaymentManager().getPaymentVariant(PaymentZone.WHO_LIKED_ME);
        return variant != null && variant.hasActions();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        app.getPaymentManager().showPayment(PaymentZone.WHO_LIKED_ME, null);
    }
}
