package com.galbeto.sdk.event;

/**
 * Marker event: the app was reset to its logged-out state, so cached user data is dropped.
 */
public class AppResetEvent {

}
