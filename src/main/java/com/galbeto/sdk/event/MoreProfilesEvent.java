package com.galbeto.sdk.event;

/**
 * Marker event: the search results changed, so lists refresh from the current results.
 */
public class MoreProfilesEvent {

}
