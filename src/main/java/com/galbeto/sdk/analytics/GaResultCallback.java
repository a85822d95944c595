package com.galbeto.sdk.analytics;

import com.google.android.gms.common.api.w;
import com.google.android.gms.tagmanager.g;

/**
 * Callback passed with the container load request in GaAnalyticsHelper.loadContainer.
 */
class GaResultCallback implements w<g> {
    final GaAnalyticsHelper helper;

    GaResultCallback(GaAnalyticsHelper helper) {
        this.helper = helper;
    }

    @Override
    public void a(g result) {
        result.c();
        result.d();
    }
}
