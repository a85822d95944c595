package com.galbeto.sdk.event;

/**
 * Marker event: a search failed before any result was shown.
 */
public class NoResultsEvent {

}
