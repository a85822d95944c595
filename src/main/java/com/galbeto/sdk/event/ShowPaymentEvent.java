package com.galbeto.sdk.event;

/**
 * Marker event: asks for the payment screen.
 */
public class ShowPaymentEvent {

}
