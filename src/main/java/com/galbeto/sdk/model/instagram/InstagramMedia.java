package com.galbeto.sdk.model.instagram;

/**
 * A photo from the user's Instagram account.
 */
public class InstagramMedia {
}
