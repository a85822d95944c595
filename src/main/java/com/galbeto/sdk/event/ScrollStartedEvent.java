package com.galbeto.sdk.event;

/**
 * Marker event: the user started dragging a list.
 */
public class ScrollStartedEvent {

}
