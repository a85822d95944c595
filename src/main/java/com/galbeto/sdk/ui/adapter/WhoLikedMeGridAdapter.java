/*
 * Fills a grid of users who liked the current user, grouped under sticky date headers. Each cell
 * looks up the liker's profile in the user manager. A missing profile shows a placeholder and asks
 * the network manager for it; a known profile is bound and may ask the load-more listener for more
 * likes near the end. Header ids and titles come from the same formatted like date, so likes on
 * one date share a header.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.listener.LoadMoreListener;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.ui.widget.FilteredUserPhotoSection;
import com.galbeto.sdk.util.DateFormatter;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.List;

import tn.network.core.models.data.WhoLikedMeUser;
import tn.network.core.models.data.profile.Profile;

public class WhoLikedMeGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    /**
     * How close to the end of the list, in items, a bound cell must be before it asks for more.
     */
    private final int prefetchThreshold = 5;
    protected DatingApplication app;
    protected List<WhoLikedMeUser> likes;
    private DateFormatter dateFormatter;
    private LayoutInflater inflater;
    private LoadMoreListener loadMoreListener;

    public WhoLikedMeGridAdapter(Context context, List<WhoLikedMeUser> likes) {
        app = (DatingApplication) context.getApplicationContext();
        inflater = LayoutInflater.from(context);
        this.likes = likes;
        dateFormatter = DateFormatter.getInstance();
    }

    @Override
    public int getCount() {
        return likes.size();
    }

    @Override
    public Object getItem(int position) {
        return likes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        WhoLikedMeItemHolder holder;
        if (view == null) {
            holder = new WhoLikedMeItemHolder();
            view = inflater.inflate(ResourceIds.grid_item_who_liked_me, parent, false);
            ((FilteredUserPhotoSection) view.findViewById(ViewIds.photo)).setPaymentZone(PaymentZone.WHO_LIKED_ME);
            initHolder(view, holder);
            view.setTag(holder);
        } else {
            holder = (WhoLikedMeItemHolder) view.getTag();
        }

        String userId = likes.get(position).getId();
        Profile profile = app.getUserManager().getProfile(userId);

        // No cached profile yet: show the placeholder now and request the profile, tagged with
        // this caller's name; a later getView for this position binds it once the manager has it.
        if (profile == null) {
            if (holder.photoSection != null){
                holder.photoSection.showPlaceholder();
            }
            app.getNetworkManager().requestProfile(userId, "WhoLikedMeGridAdapter.getView");
        } else {
            bindProfile(holder, profile);
            // Prefetch runs only for cells whose profile is bound, not for placeholders.
            prefetchIfNeeded(position);
        }
        return view;
    }

    protected void prefetchIfNeeded(int position) {
        // With 40 likes, positions 35 to 39 call onLoadMore (40 - 35 = 5) and position 34 does
        // not; every bind in that range calls it again.
        if (((likes.size() - position) <= prefetchThreshold) && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    protected void initHolder(View view, WhoLikedMeItemHolder holder) {
        holder.photoSection = view.findViewById(ViewIds.photo);
    }

    protected void bindProfile(WhoLikedMeItemHolder holder, Profile profile) {
        holder.photoSection.setProfile(profile);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the hash of the date text, so likes with the same formatted date get the same
        // header id.
        return dateFormatter.formatDate(likes.get(position).getTime().getTime()).hashCode();
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        DateHeaderHolder holder;
        if (view == null) {
            holder = new DateHeaderHolder();
            view = inflater.inflate(ResourceIds.section_liked_me_date, viewGroup, false);
            holder.dateView = view.findViewById(ViewIds.date);
            view.setTag(holder);
        } else {
            holder = (DateHeaderHolder) view.getTag();
        }

        holder.dateView.setText(formatSectionTitle(position));
        return view;
    }

    protected String formatSectionTitle(int position) {
        // The same text that getHeaderId hashes, so the title matches the grouping.
        return dateFormatter.formatDate(likes.get(position).getTime().getTime());
    }

}
