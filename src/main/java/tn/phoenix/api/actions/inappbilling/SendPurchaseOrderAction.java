/*
 * Request to sendPurchaseOrder that forwards a purchase as two strings, the purchase data JSON and
 * its signature, unchanged.
 */
package tn.phoenix.api.actions.inappbilling;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;
import tn.phoenix.api.actions.ServerAction;

/**
 * Hands a Google Play purchase (its purchase data JSON and signature) to the server.
 */
public class SendPurchaseOrderAction extends ServerAction<ServerResponse> {

    @Expose
    private final String purchaseData;
    @Expose
    private final String signatureData;

    public SendPurchaseOrderAction(String purchaseData, String signatureData) {
        super("sendPurchaseOrder");
        this.purchaseData = purchaseData;
        this.signatureData = signatureData;
    }

    /**
     * Read back with the answer, together with getSignatureData, to tell which purchase the
     * outcome belongs to.
     */
    public String getPurchaseData() {
        return purchaseData;
    }

    public String getSignatureData() {
        return signatureData;
    }
}
