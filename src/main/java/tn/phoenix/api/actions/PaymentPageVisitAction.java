/*
 * Request to paymentPageVisit. via names the zone as the server knows it, with the same keys that
 * PaymentZoneAction returns, and the answer is a plain ServerResponse.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;

/**
 * Records a visit to the payment page: the zone it was opened from and the member it concerns
 * (null when none).
 */
public class PaymentPageVisitAction extends ServerAction<ServerResponse> {

    @Expose
    private final String via;
    @Expose
    private final String userId;

    public PaymentPageVisitAction(String via, String userId) {
        super("paymentPageVisit");
        this.via = via;
        this.userId = userId;
    }
}
