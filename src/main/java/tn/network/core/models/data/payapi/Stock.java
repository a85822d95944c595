/*
 * Mutable record for one purchasable item: a price, a per-period price, currency, display text and
 * a default marker, read and written by Gson through its exposed fields. Identity rests on sku
 * alone. Equals and hashCode both use only that string, so two stocks with the same sku but
 * different prices count as the same, for example in a HashSet.
 */
package tn.network.core.models.data.payapi;

import com.google.gson.annotations.Expose;

public class Stock {

    /**
     * This field is the key for equals and hashCode, so changing it on a stock already held in a
     * hash set or map changes the bucket it hashes to.
     */
    @Expose
    private String sku;
    @Expose
    private double amount;
    @Expose
    private double amountPerPeriod;
    @Expose
    private String currency;
    @Expose
    private String currencySymbol;
    @Expose
    private boolean isDefault;
    @Expose
    private String description;
    @Expose
    private String packageTitle;
    @Expose
    private String periodType;

    public Stock() {

    }

    public String getSku() {
        return sku;
    }

    public double getAmount() {
        return amount;
    }

    public double getAmountPerPeriod() {
        return amountPerPeriod;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public String getPeriodType() {
        return periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountPerPeriod(double amountPerPeriod) {
        this.amountPerPeriod = amountPerPeriod;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so an instance of a subclass is never
        // equal to a plain Stock.
        if (o == null || getClass() != o.getClass()) return false;

        Stock stock = (Stock) o;

        return sku.equals(stock.sku);
    }

    @Override
    public int hashCode() {
        return sku.hashCode();
    }
}
