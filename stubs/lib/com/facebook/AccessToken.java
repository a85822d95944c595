package com.facebook;

import java.util.Date;

/**
 * Stand-in for the Facebook SDK's AccessToken, a plain sign-in stand-in: Facebook sign-in can't be
 * had here, so there is no current token until one is set.
 */
public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        // Returns only what setCurrentAccessToken stored; the SDK would also restore a cached
        // token.
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    /** The token string. */
    public String getToken() {
        return token;
    }

    /** When the token expires. */
    public Date getExpires() {
        return expires;
    }
}
