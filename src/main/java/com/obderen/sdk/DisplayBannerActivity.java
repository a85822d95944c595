/*
 * Reads the banner's content size from intent extras, defaulting to 0, into package fields. It
 * then shows a ScaledWebView, built with this activity, as the whole content. The data URL is
 * loaded only when the intent has one.
 */
package com.obderen.sdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows a banner ad, from the intent's data URL, in a web view that scales the banner's content
 * size (the intent's "contentWidth" and "contentHeight") to the screen.
 */
public class DisplayBannerActivity extends Activity {

    int contentWidth;
    int contentHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are set before the web view is built, so they already hold the sizes when it
        // is created.
        contentWidth = getIntent().getIntExtra("contentWidth", 0);
        contentHeight = getIntent().getIntExtra("contentHeight", 0);

        ScaledWebView webView = new ScaledWebView(this, this);
        setContentView(webView);
        if (getIntent().getDataString() != null) {
            webView.loadUrl(getIntent().getDataString());
        }
    }
}
