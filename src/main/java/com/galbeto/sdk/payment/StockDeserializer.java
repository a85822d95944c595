/*
 * Turns one Play SKU-details JSON object into a GooglePlayStock by deriving the title, price,
 * period and price per period; the period is the SKU's numeric suffix in days.
 */
package com.galbeto.sdk.payment;

import com.galbeto.sdk.billing.GooglePlayStock;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

class StockDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parseStock(json, typeOfT, context);
    }

    public GooglePlayStock parseStock(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        GooglePlayStock stock = new GooglePlayStock();

        JsonObject jsonObject = json.getAsJsonObject();

        // Every parenthesised part is removed, so "Gold (X)" becomes "Gold " with the space kept.
        String packageTitle = jsonObject.get("title").getAsString().replaceAll("\\((.*?)\\)", "");
        String sku = jsonObject.get("productId").getAsString();
        String sPeriod = sku.substring(sku.lastIndexOf(".") + 1);
        // The text after the last dot must be an integer, such as 90 in "gold.90", or parseInt
        // throws NumberFormatException.
        int period = Integer.parseInt(sPeriod);
        // Converts micros to units, so 29990000 gives 29.99.
        double amount = jsonObject.get("price_amount_micros").getAsLong() / 1000000.0;

        String periodType = "D";
        double amountPerPeriod = amount / period;

        boolean defaultStock = true;

        // From 30 days on, the price is per whole month: 90 days at 29.99 gives 29.99 / 3 =
        // 9.9967, and 45 days counts as one month. Only shorter periods stay marked as default.
        if (period >= 30) {
            periodType = "M";
            amountPerPeriod = amount / (period / 30);
            defaultStock = false;
        }

        String currencyCode = jsonObject.get("price_currency_code").getAsString();
        String description = jsonObject.get("description").getAsString();

        String packageDetails = jsonObject.toString();

        stock.setPackageTitle(packageTitle);
        stock.setAmount(amount);
        stock.setSku(sku);
        stock.setPeriodType(periodType);
        // The currency code, such as USD, is stored as the currency symbol.
        stock.setCurrencySymbol(currencyCode);
        stock.setDescription(description);
        stock.setAmountPerPeriod(amountPerPeriod);
        stock.setPackageDetails(packageDetails);
        stock.setDefault(defaultStock);

        return stock;
    }
}
