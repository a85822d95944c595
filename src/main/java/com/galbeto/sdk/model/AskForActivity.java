package com.galbeto.sdk.model;

/**
 * A request from one user that another upload a photo.
 */
public class AskForActivity extends UserActivity {
}
