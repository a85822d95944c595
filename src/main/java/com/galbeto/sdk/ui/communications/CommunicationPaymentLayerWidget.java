/*
 * Inflates the payment layer layout into this frame and exposes its upgrade button and its
 * visibility.
 */
package com.galbeto.sdk.ui.communications;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

/**
 * The layer over a chat whose messages must be paid for to be read, with an upgrade button.
 */
public class CommunicationPaymentLayerWidget extends FrameLayout {

    public CommunicationPaymentLayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this frame, so the upgrade button exists as soon as construction returns.
        inflate(context, ResourceIds.communication_payment_layer, this);
    }

    public void setOnUpgradeClickListener(View.OnClickListener listener) {
        // Requires the inflated layout to hold a view with the upgrade_button id.
        findViewById(ViewIds.upgrade_button).setOnClickListener(listener);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Uses GONE rather than INVISIBLE, so the hidden layer also takes no layout space.
        setVisibility(GONE);
    }
}
