/*
 * Shows a profile grid and, when the search manager holds a search banner, adds one payment banner
 * cell after the last profile. The item count, the view type and the binding each ask for the
 * banner at the time of the call. Type 0 cells are built and bound by ProfileGridAdapter, while
 * type 1 builds a SearchPaymentBanner that is never rebound.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ui.adapter.rv.ProfileGridAdapter;
import com.galbeto.sdk.ui.widget.banner.SearchPaymentBanner;

import java.util.List;

import tn.network.core.models.data.profile.Profile;

public class SearchBannerProfileAdapter extends ProfileGridAdapter {

    public SearchBannerProfileAdapter(Context context, List<Profile> profiles) {
        super(context, profiles);
    }

    public boolean hasSearchBanner() {
        return app.getSearchManager().getSearchBanner() != null;
    }

    @Override
    public int getItemCount() {
        // Example: 6 profiles with a banner present give 7 items, with the banner at position 6.
        return super.getItemCount() + (hasSearchBanner() ? 1 : 0);
    }

    // The banner, when present, takes the last position
    @Override
    public int getItemViewType(int position) {
        // Type 1 is the banner and type 0 a profile; with 6 profiles and a banner, only position 6
        // is type 1.
        return position == getItemCount() - 1 && hasSearchBanner() ? 1 : 0;
    }

    @Override
    protected View createItemView() {
        return app.getUiHelper().createGridItem();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            holder = super.onCreateViewHolder(parent, viewType);
        } else {
            // Each banner holder gets a newly built banner, with init called before it is used.
            View view = createBannerView();
            holder = new SearchBannerViewHolder(this, view);
        }
        return holder;
    }

    protected View createBannerView() {
        String text = app.getString(StringIds.payment_banner_search_text);
        SearchPaymentBanner view = new SearchPaymentBanner(app, text);
        view.init();
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Banner rows are left as built; profile positions match profile indices because the
        // banner only ever sits after them.
        if (getItemViewType(position) == 0) {
            super.onBindViewHolder(viewHolder, position);
        }
    }
}
