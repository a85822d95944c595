/*
 * Progress image switcher whose loadUrl shows progress and records the URL at once, but hands the
 * load itself to a global layout listener on the image view.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ResizedProgressImageSwitcher extends ProgressImageSwitcher {

    public ResizedProgressImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadUrl(String url) {
        // skip double load
        if (url.equals(currentUrl)) {
            return;
        }
        showProgress();

        currentUrl = url;

        // Each new URL adds another listener.
        getImageView().getViewTreeObserver().addOnGlobalLayoutListener(new DeferredLoadListener(this, url));
    }
}
