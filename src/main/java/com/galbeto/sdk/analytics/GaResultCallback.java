/*
 * Receives the loaded Tag Manager container holder, reads its container and then releases the
 * holder.
 */
package com.galbeto.sdk.analytics;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;

class GaResultCallback implements ResultCallback<ContainerHolder> {

    @Override
    public void onResult(ContainerHolder result) {
        result.getContainer();
        result.release();
    }
}
