/*
 * Gson mapping of a purchase record. All of its exposed fields take part when it is serialized,
 * and only orderId can be changed after reading.
 */
package tn.network.core.models.data.payment;

import com.google.gson.annotations.Expose;

/**
 * A Google Play purchase, as the purchase data JSON of the billing service holds it.
 */
public class GooglePurchaseOrder {

    @Expose
    private String orderId;
    @Expose
    private String packageName;
    @Expose
    private String productId;
    @Expose
    private long purchaseTime;
    @Expose
    private int purchaseState;
    @Expose
    private String developerPayload;
    @Expose
    private String purchaseToken;
    @Expose
    private boolean autoRenewing;

    /**
     * Replaces the order id; every other field keeps the value Gson read.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
