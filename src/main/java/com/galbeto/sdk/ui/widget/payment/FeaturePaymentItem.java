/*
 * Inflates the offer layout once. setFeatureBundle keeps the bundle and writes its stock's title
 * and price, plus one inflated line per feature text. getStock reads the stock back from the kept
 * bundle, so it needs setFeatureBundle to have run first.
 */
package com.galbeto.sdk.ui.widget.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.payment.PaidFeatureBundle;

import tn.network.core.models.data.payapi.Stock;

/**
 * One paid feature offer: its title, its price and the lines that describe it.
 */
public class FeaturePaymentItem extends FrameLayout {

    private PaidFeatureBundle featureBundle;

    public FeaturePaymentItem(Context context) {
        super(context);
        inflate(context, ResourceIds.section_payment_feature, this);
    }

    public void setFeatureBundle(PaidFeatureBundle featureBundle) {
        this.featureBundle = featureBundle;
        // The price is the symbol, then the amount with two decimals in the default locale: "$"
        // and 9.5 give "$9.50", or "$9,50" where the comma is the decimal mark.
        Stock stock = featureBundle.getStock();
        ((TextView) findViewById(ViewIds.payment_feature_title)).setText(stock.getPackageTitle());
        ((TextView) findViewById(ViewIds.payment_feature_price)).setText(
                String.format("%s%.2f", stock.getCurrencySymbol(), stock.getAmount()));

        ViewGroup texts = findViewById(ViewIds.payment_feature_texts_container);
        // Cleared first, so binding again replaces the lines instead of adding to them; a null
        // list leaves the container empty.
        texts.removeAllViews();
        if (featureBundle.getFeatureTexts() != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (String text : featureBundle.getFeatureTexts()) {
                // Inflated against the container without attaching, so it gets the container's
                // layout params, then added.
                View line = inflater.inflate(ResourceIds.section_payment_feature_text_item, texts, false);
                ((TextView) line.findViewById(ViewIds.payment_feature_text)).setText(text);
                texts.addView(line);
            }
        }
    }

    public Stock getStock() {
        return featureBundle.getStock();
    }
}
