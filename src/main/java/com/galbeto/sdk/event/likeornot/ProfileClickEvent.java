package com.galbeto.sdk.event.likeornot;

/**
 * Marker event: the profile shown in like-or-not was tapped.
 */
public class ProfileClickEvent {

}
