package com.galbeto.sdk.event.navigation;

/**
 * Marker event: asks for the activities screen.
 */
public class ActivitiesEvent {

}
