package com.galbeto.sdk.event;

/**
 * Marker event: a conversation was loaded from the database and merged.
 */
public class ConversationLoadedEvent {

}
