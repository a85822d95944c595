package com.galbeto.sdk.event;

/**
 * Marker event: the current user's profile was updated; a separate type from ProfileUpdateEvent.
 */
public class ProfileUpdatedEvent {

}
