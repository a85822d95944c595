package com.galbeto.sdk.event;

/**
 * Marker event: the data of the open chat changed.
 */
public class ChatDataChangedEvent {

}
