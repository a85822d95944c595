package com.galbeto.sdk.event.payment;

/**
 * Marker event: a purchase was accepted by the server, so payment data is loaded again.
 */
public class PaymentRefreshEvent {

}
