package com.galbeto.sdk.event;

/**
 * Marker event: the auth screen's intro animation ended and the login input may take focus.
 */
public class LoginEvent {

}
