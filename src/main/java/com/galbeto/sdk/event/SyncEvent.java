package com.galbeto.sdk.event;

/**
 * Marker event, posted sticky: data was synchronised with the server.
 */
public class SyncEvent {

}
