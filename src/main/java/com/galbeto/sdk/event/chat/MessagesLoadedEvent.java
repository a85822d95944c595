package com.galbeto.sdk.event.chat;

/**
 * Marker event: the messages of a chat were loaded from the database.
 */
public class MessagesLoadedEvent {

}
