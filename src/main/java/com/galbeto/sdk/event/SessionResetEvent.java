package com.galbeto.sdk.event;

/**
 * Marker event: the session data changed, so the profile is requested again.
 */
public class SessionResetEvent {

}
