package com.galbeto.sdk.event.navigation;

/**
 * Marker event: asks for the mailbox screen.
 */
public class ProfilesEvent {

}
