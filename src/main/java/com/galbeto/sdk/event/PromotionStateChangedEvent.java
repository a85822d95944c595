package com.galbeto.sdk.event;

/**
 * Marker event: the promotion state of the chat changed.
 */
public class PromotionStateChangedEvent {

}
