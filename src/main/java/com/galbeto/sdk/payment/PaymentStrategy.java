/*
 * Contract for each payment backend: supports() selects a backend per payment variant, connect and
 * disconnect bracket its service, and purchase outcomes return through handleActivityResult.
 */
package com.galbeto.sdk.payment;

import android.app.Activity;
import android.content.Intent;

import com.galbeto.sdk.model.payment.PaidFeatureBundle;

import java.util.List;

import tn.network.core.models.data.payapi.Stock;
import tn.network.core.models.data.payment.PaymentVariantData;

public interface PaymentStrategy {

    public void connect(Activity activity);

    public void disconnect(Activity activity);

    public void purchase(Stock stock);

    public void handleActivityResult(int requestCode, int responseCode, Intent data);

    public boolean supports(PaymentVariantData data);

    public Stock getStock(String sku);

    public List<PaidFeatureBundle> buildFeatureBundles(List<String> skus);

    public boolean isAvailable();

}
