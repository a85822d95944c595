package com.galbeto.sdk.model;

/**
 * A visit to the current user's profile.
 */
public class Visitor extends UserActivity {
}
