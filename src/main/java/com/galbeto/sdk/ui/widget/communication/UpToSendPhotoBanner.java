/*
 * Inflates the banner layout into itself and listens to its upgrade and close buttons; show and
 * hide toggle visibility. Any click hides the banner, and only the upgrade button then asks the
 * payment manager to open the SEND_PHOTOS payment zone.
 */
package com.galbeto.sdk.ui.widget.communication;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.payment.PaymentZone;

/**
 * Offers the upgrade that allows sending photos in chats; it can be closed.
 */
public class UpToSendPhotoBanner extends FrameLayout implements View.OnClickListener {

    public UpToSendPhotoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceIds.section_up_to_send_photo_banner, this);
        findViewById(ViewIds.btn_upgrade).setOnClickListener(this);
        // Both ids must exist in the layout, or these calls throw on null.
        findViewById(ViewIds.close_banner_button).setOnClickListener(this);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        hide();
        if (v.getId() == ViewIds.btn_upgrade) {
            ((DatingApplication) getContext().getApplicationContext()).getPaymentManager().showPayment(PaymentZone.SEND_PHOTOS, null);
        }
    }
}
