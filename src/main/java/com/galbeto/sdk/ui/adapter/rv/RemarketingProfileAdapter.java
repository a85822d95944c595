package com.galbeto.sdk.ui.adapter.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.remarketing.BannerImageView;
import com.galbeto.sdk.remarketing.RemarketingBannerListener;
import com.galbeto.sdk.remarketing.RemarketingCampaign;
import com.galbeto.sdk.remarketing.RemarketingManager;

import java.util.List;

import tn.network.core.models.data.RemarketingBanner;
import tn.network.core.models.data.profile.Profile;

/**
 * Profile list that slots a remarketing banner in at every bannerInterval-th position once the
 * manager has a banner for the campaign.
 */
public class RemarketingProfileAdapter extends BaseProfileAdapter implements RemarketingBannerListener {

    private final int bannerViewType = 1;
    private RemarketingCampaign campaign;
    private int bannerInterval;
    private RemarketingManager remarketingManager;
    protected BaseProfileAdapter profileAdapter;
    protected DatingApplication app;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return createProfileHolder(viewGroup, viewType);
    }

    public RemarketingProfileAdapter(Context context, List<Profile> profiles, BaseProfileAdapter profileAdapter, RemarketingCampaign campaign) {
        super(context, profiles);
        app = (DatingApplication) context.getApplicationContext();
        this.profileAdapter = profileAdapter;
        this.campaign = campaign;
        remarketingManager = app.getRemarketingManager();
        // Read once and must be above 1; the count maths divide by it less one, the position maths
        // by it.
        bannerInterval = remarketingManager.getBannerInterval();
    }

    public void loadBannerIfNeeded() {
        // Requests a banner only when the manager says one should load, with this adapter as the
        // listener.
        if (remarketingManager.shouldLoadBanner(campaign)) {
            remarketingManager.loadBanner(this, campaign);
        }
    }

    @Override
    public int getItemCount() {
        // With interval 5, banners take positions 5, 10, 15, ..., so five profiles come before the
        // first and four between the next ones. Example: 12 profiles give 11 / 4 + 12 = 14 items,
        // banners at positions 5 and 10; 24 profiles give 23 / 4 + 24 = 29 items, banners up to 25.
        return remarketingManager.hasBanner(campaign) ? ((profileAdapter.getItemCount() - 1) / (bannerInterval - 1) + profileAdapter.getItemCount()) : super.getItemCount();
    }

    // Every bannerInterval-th position after the first one holds a banner
    @Override
    public int getItemViewType(int position) {
        return remarketingManager.hasBanner(campaign) && position > 0 && position % bannerInterval == 0 ? bannerViewType : super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected ProfileItemViewHolder createProfileHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == bannerViewType) {
            return new RemarketingBannerViewHolder(this, new BannerImageView(app));
        } else {
            return super.createProfileHolder(viewGroup, viewType);
        }
    }

    @Override
    protected void bindProfile(ProfileItemViewHolder viewHolder, int position) {
        if (getItemViewType(position) == bannerViewType) {
            BannerImageView bannerImageView = (BannerImageView) viewHolder.itemView;
            // A recycled banner view is reset before the banner is shown into it.
            bannerImageView.reset();
            remarketingManager.showBanner(bannerImageView, campaign);
        } else {
            super.bindProfile(viewHolder, getProfilePosition(position));
        }
    }

    // Maps an adapter position to a profile index by skipping the banner slots before it
    public int getProfilePosition(int position) {
        // Example with interval 5: position 7 maps to profile 6, position 11 to profile 9.
        return position - (remarketingManager.hasBanner(campaign) ? position / bannerInterval : 0);
    }

    @Override
    public void onBannerChanged(RemarketingBanner banner) {
        // A new banner changes the item count and every position after the first banner, so the
        // whole list is refreshed.
        notifyDataSetChanged();
    }

}
