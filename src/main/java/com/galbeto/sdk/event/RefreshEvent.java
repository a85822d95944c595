package com.galbeto.sdk.event;

/**
 * Marker event: asks the screen to refresh its action bar.
 */
public class RefreshEvent {

}
