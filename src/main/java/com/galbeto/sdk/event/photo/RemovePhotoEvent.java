package com.galbeto.sdk.event.photo;

/**
 * Marker event: asks to remove the selected own photo.
 */
public class RemovePhotoEvent {

}
