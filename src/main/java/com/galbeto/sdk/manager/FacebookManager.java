/*
 * Answers whether the user is signed in from the Facebook SDK's current access token; a null token
 * means not signed in.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.facebook.AccessToken;
import com.galbeto.sdk.DatingApplication;

/**
 * The user's Facebook sign-in.
 */
public class FacebookManager {

    private final DatingApplication app;

    public FacebookManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }

    /**
     * Whether a Facebook sign-in is current.
     */
    public boolean isConnected() {
        return AccessToken.getCurrentAccessToken() != null;
    }
}
