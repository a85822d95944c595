/*
 * One shared Gson instance with default settings, so every caller serializes the same way.
 */
package com.galbeto.sdk.util;

import com.google.gson.Gson;

/**
 * The Gson for data the app keeps for itself, such as saved screen state.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
