/*
 * Enum that Gson maps by constant name, MOB_SITE or GOOGLE.
 */
package tn.network.core.models.data.payment;

/**
 * Where a payment is made: on the mobile site or through Google Play billing.
 */
public enum PaymentWay {
    MOB_SITE,
    GOOGLE
}
