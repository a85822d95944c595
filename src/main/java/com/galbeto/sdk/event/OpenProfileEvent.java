package com.galbeto.sdk.event;

/**
 * Marker event: asks for the own profile screen to open.
 */
public class OpenProfileEvent {

}
