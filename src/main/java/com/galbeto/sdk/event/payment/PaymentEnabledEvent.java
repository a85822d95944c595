package com.galbeto.sdk.event.payment;

/**
 * Marker event: turns on test payment mode.
 */
public class PaymentEnabledEvent {

}
