/*
 * The callback that RemarketingManager.loadBanner takes in order to report a campaign's new
 * banner.
 */
package com.galbeto.sdk.remarketing;

import tn.network.core.models.data.RemarketingBanner;

/**
 * Told when a campaign's banner has loaded or changed.
 */
public interface RemarketingBannerListener {
    void onBannerChanged(RemarketingBanner banner);
}
