package com.galbeto.sdk.model;

/**
 * A photo from the user's Facebook albums.
 */
public class FacebookPhoto {
}
