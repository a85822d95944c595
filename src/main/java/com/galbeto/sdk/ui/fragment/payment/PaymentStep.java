/*
 * Pages and states of the payment flow, saved and restored by name.
 */
package com.galbeto.sdk.ui.fragment.payment;

enum PaymentStep {
    MEMBERSHIP,
    FEATURES,
    FEATURES_AFTER_MEMBERSHIP,
    PAYMENT,
    SUCCESS,
    FAILED,
    UNKNOWN
}
