/*
 * A process-wide manager that answers whether a campaign's banner may be shown or loaded, and that
 * fills a banner view. Every answer follows from isCampaignEnabled and hasBanner. Both return
 * false here, so canShow and shouldLoadBanner are false, loadBanner never calls its listener, and
 * showBanner leaves the view empty.
 */
package com.galbeto.sdk.remarketing;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;

/**
 * Stand-in for the app's remarketing (in-house ad) campaigns: their ad server can't be had, so no
 * campaign is enabled and no banner loads. Lists that would carry a banner show none.
 */
public class RemarketingManager {

    private static final int BANNER_INTERVAL = 17;

    /**
     * The instance is created once by getInstance, and the synchronized getter keeps two threads
     * from each making one.
     */
    private static RemarketingManager instance;

    private final DatingApplication app;

    protected RemarketingManager(Context context) {
        // The application context is kept rather than the caller's, so the singleton holds on to
        // no activity. The cast requires the application to be a DatingApplication.
        app = (DatingApplication) context.getApplicationContext();
    }

    public static synchronized RemarketingManager getInstance(Context context) {
        if (instance == null) {
            instance = new RemarketingManager(context);
        }
        return instance;
    }

    public boolean isCampaignEnabled(RemarketingCampaign campaign) {
        return false;
    }

    public boolean canShow(RemarketingCampaign campaign) {
        return isCampaignEnabled(campaign);
    }

    /**
     * A list shows one banner after every this many items.
     */
    public int getBannerInterval() {
        return BANNER_INTERVAL;
    }

    public boolean shouldLoadBanner(RemarketingCampaign campaign) {
        // A load is asked for only when the campaign is enabled and has no banner yet.
        return isCampaignEnabled(campaign) && !hasBanner(campaign);
    }

    /**
     * No campaign is enabled, so there is no banner to load and the listener is not called.
     */
    public void loadBanner(RemarketingBannerListener listener, RemarketingCampaign campaign) {
    }

    public boolean hasBanner(RemarketingCampaign campaign) {
        return false;
    }

    /**
     * There is no banner to show, so the view stays empty.
     */
    public void showBanner(BannerImageView view, RemarketingCampaign campaign) {
        // Clears any image left over from earlier use.
        view.reset();
    }
}
