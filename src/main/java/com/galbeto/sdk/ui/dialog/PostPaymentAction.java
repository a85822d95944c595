/*
 * Lists when the rate-the-app prompt may appear: login, payment, message.
 */
package com.galbeto.sdk.ui.dialog;

/**
 * The moment a post-payment (rate the app) prompt is offered at.
 */
public enum PostPaymentAction {
    LOGIN,
    AFTER_PAYMENT,
    AFTER_MESSAGE
}
