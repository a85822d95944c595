package com.galbeto.sdk.event;

/**
 * Marker event: the messages of the open chat were refreshed from the server.
 */
public class MessagesRefreshedEvent {

}
