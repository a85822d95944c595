package com.galbeto.sdk.model;

/**
 * A wink from one user to another.
 */
public class Wink extends UserActivity {
}
