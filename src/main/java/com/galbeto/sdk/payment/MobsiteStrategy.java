/*
 * Implements PaymentStrategy with empty bodies, keeping only the membership substring test, so it
 * is chosen for the same variants but never binds, buys or reads results.
 */
package com.galbeto.sdk.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.model.payment.PaidFeatureBundle;

import java.util.List;

import tn.network.core.models.data.payapi.Stock;
import tn.network.core.models.data.payment.PaymentVariantData;

/**
 * Accepts the same variants as GoogleWalletStrategy, but every operation is a no-op. getStock and
 * buildFeatureBundles return null, and isAvailable is false.
 */
public class MobsiteStrategy implements PaymentStrategy {

    private DatingApplication application;

    /**
     * Matched as a substring of the variant's first action.
     */
    private final String membershipType = "membership";

    public MobsiteStrategy(Context ctx) {
        this.application = (DatingApplication) ctx.getApplicationContext();
    }

    @Override
    public boolean supports(PaymentVariantData data) {
        String type = data.getFirstAction();

        return ((type != null) && (type.contains(membershipType)));
    }

    @Override
    public void connect(Activity activity) {

    }

    @Override
    public void disconnect(Activity activity) {

    }

    @Override
    public void handleActivityResult(int requestCode, int responseCode, Intent data) {

    }

    @Override
    public Stock getStock(String sku) {
        return null;
    }

    @Override
    public List<PaidFeatureBundle> buildFeatureBundles(List<String> skus) {
        // Callers get null rather than an empty list and must check before iterating.
        return null;
    }

    @Override
    public void purchase(Stock stock) {

    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
