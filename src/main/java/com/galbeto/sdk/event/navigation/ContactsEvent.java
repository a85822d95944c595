package com.galbeto.sdk.event.navigation;

/**
 * Marker event: asks for the contacts screen.
 */
public class ContactsEvent {

}
