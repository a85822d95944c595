/*
 * Captures the List<GooglePlayStock> type so Gson can parse the details array.
 */
package com.galbeto.sdk.payment;

import com.galbeto.sdk.billing.GooglePlayStock;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class StockListTypeToken extends TypeToken<List<GooglePlayStock>> {
}
