/*
 * Extends Serializable so an instance can be put into an intent as an extra; handle then gets the
 * application and that same intent.
 */
package com.galbeto.sdk.gcm;

import android.content.Intent;

import com.galbeto.sdk.DatingApplication;

import java.io.Serializable;

/**
 * Handles the action of a push message; it travels in the intent that opens the app.
 */
public interface NotificationHandler extends Serializable {
    void handle(DatingApplication application, Intent intent);
}
