package com.galbeto.sdk.event;

/**
 * Marker event: the banners shown in lists changed.
 */
public class BannerUpdateEvent {

}
