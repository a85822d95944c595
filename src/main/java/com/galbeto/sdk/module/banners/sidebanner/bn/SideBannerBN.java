/*
 * Keeps SideBanner's behaviour and only overrides getLayoutId, so the banner is built from the bn
 * membership layout.
 */
package com.galbeto.sdk.module.banners.sidebanner.bn;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ui.widget.banner.SideBanner;

/**
 * The side menu membership banner in this template's look.
 */
public class SideBannerBN extends SideBanner {

    public SideBannerBN(DatingApplication app) {
        super(app);
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.banner_membership_bn;
    }
}
