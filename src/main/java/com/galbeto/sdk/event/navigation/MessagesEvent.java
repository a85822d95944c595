package com.galbeto.sdk.event.navigation;

/**
 * Marker event: asks for the messages screen.
 */
public class MessagesEvent {

}
