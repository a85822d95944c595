/*
 * Base for profile grids, showing one cell per profile. Each cell is built by the subclass's
 * createItemView and bound by casting it to ProfileAware and passing it the profile. The list is
 * held by reference, counted as empty when null, and replaced as a whole by setProfiles, which
 * refreshes every row.
 */
package com.galbeto.sdk.ui.adapter.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.listener.ProfileAware;
import com.galbeto.sdk.ui.fragment.ProfileListConsumer;

import java.util.List;

import tn.network.core.models.data.profile.Profile;

public abstract class ProfileGridAdapter extends RecyclerView.Adapter implements ProfileListConsumer<Profile> {

    protected final String tag = "UsersGridAdapter";
    protected DatingApplication app;
    protected LayoutInflater inflater;

    protected List<Profile> profiles;

    public ProfileGridAdapter(Context context, List<Profile> profiles) {
        this.profiles = profiles;
        this.app = (DatingApplication) context.getApplicationContext();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getProfile is never asked for an item from it.
        return profiles != null ? profiles.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list changes.
        return position;
    }

    protected Profile getProfile(int position) {
        return profiles.get(position);
    }

    @Override
    public void setProfiles(List<Profile> profiles) {
        this.profiles = profiles;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is ignored here, which is why SearchBannerProfileAdapter handles its
        // banner type before delegating.
        return new GridItemViewHolder(createItemView());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Profile user = getProfile(position);
        ProfileAware userListItem = (ProfileAware) viewHolder.itemView;
        userListItem.setProfile(user);
    }

    /**
     * Must return a view that implements ProfileAware, since onBindViewHolder casts to it.
     */
    protected abstract View createItemView();

}
