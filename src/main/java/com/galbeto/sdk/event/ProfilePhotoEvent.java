package com.galbeto.sdk.event;

/**
 * Marker event: the current user's photo changed.
 */
public class ProfilePhotoEvent {

}
