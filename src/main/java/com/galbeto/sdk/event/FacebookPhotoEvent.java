package com.galbeto.sdk.event;

/**
 * Marker event: photos were uploaded from Facebook; a separate type from FacebookPhotosEvent,
 * which carries fetched photos.
 */
public class FacebookPhotoEvent {

}
