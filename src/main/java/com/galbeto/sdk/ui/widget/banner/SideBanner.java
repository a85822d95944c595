/*
 * Banner built from the application itself. It inflates getLayoutId's layout and makes the whole
 * view the click target for the side menu payment zone.
 */
package com.galbeto.sdk.ui.widget.banner;

import android.view.View;
import android.widget.FrameLayout;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.model.payment.PaymentZone;

/**
 * The membership banner of the side menu; a tap opens the side menu payment.
 */
public class SideBanner extends FrameLayout implements View.OnClickListener {

    protected final DatingApplication app;

    public SideBanner(DatingApplication app) {
        super(app);
        this.app = app;
        inflate(app, getLayoutId(), this);
        setOnClickListener(this);
    }

    /**
     * Called from the constructor, so overrides must not rely on subclass fields.
     */
    protected int getLayoutId() {
        return ResourceIds.banner_membership;
    }

    @Override
    public void onClick(View v) {
        app.getPaymentManager().showPayment(PaymentZone.SIDE_MENU, null);
    }
}
