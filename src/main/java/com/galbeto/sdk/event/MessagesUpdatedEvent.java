package com.galbeto.sdk.event;

/**
 * Marker event: the stored messages changed.
 */
public class MessagesUpdatedEvent {

}
