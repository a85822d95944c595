/*
 * Extends the shared Stock model with the store's raw item details, and derives the purchase
 * payload from the SKU instead of storing a separate value.
 */
package com.galbeto.sdk.billing;

import tn.network.core.models.data.payapi.Stock;

/**
 * A store item as the Play billing service describes it; the raw details are kept beside the
 * parsed fields.
 */
public class GooglePlayStock extends Stock {

    private String packageDetails;

    public void setPackageDetails(String packageDetails) {
        this.packageDetails = packageDetails;
    }

    /**
     * The payload sent with the purchase: the item's SKU, so the purchase names what was bought.
     */
    public String getDeveloperPayload() {
        return getSku();
    }
}
