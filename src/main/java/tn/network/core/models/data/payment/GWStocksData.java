/*
 * Gson-mapped list of product id strings taken from packagesListData; null when the JSON lacks it.
 */
package tn.network.core.models.data.payment;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The Google Play SKUs the server offers.
 */
public class GWStocksData {

    @Expose
    private List<String> packagesListData;

    public List<String> getPackagesListData() {
        return packagesListData;
    }
}
