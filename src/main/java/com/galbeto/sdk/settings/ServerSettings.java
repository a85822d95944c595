/*
 * A lazily created singleton that holds the API server URL. The URL sits in a public mutable field
 * that is read by network code and overwritten by the debug receiver.
 */
package com.galbeto.sdk.settings;

import android.content.Context;

import com.galbeto.sdk.StringIds;

/**
 * Where the app's API server is. The live URL is the string resource server_url_live; the system
 * property "app.server.url", when set, points the app at another server (runs and tests use it for
 * the local server on 127.0.0.1). The ADB receiver's CHANGE_IP_ADDRESS moves it at run time.
 */
public class ServerSettings {

    public static final String SERVER_URL_PROPERTY = "app.server.url";

    private static ServerSettings instance;

    public String serverUrl;

    private ServerSettings(Context context) {
        // The system property wins over the resource. The resource is still read, because the
        // default argument is evaluated first.
        serverUrl = System.getProperty(SERVER_URL_PROPERTY, context.getString(StringIds.server_url_live));
    }

    public static synchronized ServerSettings getInstance(Context context) {
        if (instance == null) {
            // The application context is used only to read the resource and is not kept.
            instance = new ServerSettings(context.getApplicationContext());
        }
        return instance;
    }
}
