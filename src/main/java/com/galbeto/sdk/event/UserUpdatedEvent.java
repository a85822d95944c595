package com.galbeto.sdk.event;

/**
 * Marker event: a user shown on screen was updated.
 */
public class UserUpdatedEvent {

}
