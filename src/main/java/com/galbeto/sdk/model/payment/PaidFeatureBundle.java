/*
 * Pairs one Stock with the texts of the features it unlocks. The list is stored and returned as
 * the same reference, so changes made through getFeatureTexts reach this object.
 */
package com.galbeto.sdk.model.payment;

import java.util.List;

import tn.network.core.models.data.payapi.Stock;

/**
 * A stock on sale with the list of features it brings.
 */
public class PaidFeatureBundle {

    private Stock stock;
    private List<String> featureTexts;

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public List<String> getFeatureTexts() {
        return featureTexts;
    }

    public void setFeatureTexts(List<String> featureTexts) {
        this.featureTexts = featureTexts;
    }
}
