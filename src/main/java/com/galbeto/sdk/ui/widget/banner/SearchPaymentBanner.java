/*
 * Banner built in code with a text. init must be called after construction, because it inflates
 * the layout, puts the text in and wires the button.
 */
package com.galbeto.sdk.ui.widget.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

/**
 * The payment banner after the search results; a tap starts the search's banner payment.
 */
public class SearchPaymentBanner extends FrameLayout implements View.OnClickListener {

    private final DatingApplication app;
    private final String text;

    public SearchPaymentBanner(Context context, String text) {
        super(context);
        this.app = (DatingApplication) context.getApplicationContext();
        this.text = text;
    }

    public void init() {
        // Inflation happens here rather than in the constructor, so an uninitialised banner has no
        // children.
        inflate(getContext(), ResourceIds.footer_payment_banner, this);
        ((TextView) findViewById(ViewIds.payment_banner_text)).setText(text);
        findViewById(ViewIds.payment_banner_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The search banner variant is read at tap time, so the one the search manager currently
        // holds is started; no user is passed.
        app.getPaymentManager().startPayment(app.getSearchManager().getSearchBanner(), null);
    }
}
