package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;

/**
 * Created with the app; it holds no state of its own yet.
 */
public class MenuManager {

    protected final DatingApplication app;

    public MenuManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }
}
