/*
 * Parameterless request to paymentZones; the data parses into a Map from zone name to
 * PaymentVariantData, so a zone the server omits is simply absent from the map.
 */
package tn.phoenix.api.actions.payapi;

import java.util.Map;

import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.phoenix.api.actions.ServerAction;

/**
 * Loads the payment offer of each payment zone, keyed by the zone's server name (its via).
 */
public class PaymentZoneAction extends ServerAction<ServerResponse<Map<String, PaymentVariantData>>> {

    public PaymentZoneAction() {
        super("paymentZones");
    }
}
