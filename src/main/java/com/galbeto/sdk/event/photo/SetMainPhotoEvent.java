package com.galbeto.sdk.event.photo;

/**
 * Marker event: asks to make the selected own photo the main one.
 */
public class SetMainPhotoEvent {

}
