/*
 * Lists profiles in a RecyclerView using user item views from the app's UI helper. Each bind hands
 * the profile at that position to the row view, which must implement ProfileAware. The list
 * arrives through setProfiles, as a ProfileListConsumer.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.listener.ProfileAware;
import com.galbeto.sdk.ui.fragment.ProfileListConsumer;

import java.util.List;

import tn.network.core.models.data.profile.Profile;

public class FavoritesAdapter extends RecyclerView.Adapter implements ProfileListConsumer<Profile> {

    protected DatingApplication app;

    private List<Profile> profiles;

    public FavoritesAdapter(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = app.getUiHelper().createUserItem();
        // The view is made without a parent, so the RecyclerView layout params are set here: full
        // width, height from content.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // The holder gets this adapter as well as the view.
        return new FavoritesViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Profile profile = getProfile(position);
        ((ProfileAware) holder.itemView).setProfile(profile);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // profiles is null until setProfiles runs, so the count can only be asked for after that
        // call.
        return profiles.size();
    }

    protected Profile getProfile(int position) {
        return profiles.get(position);
    }

    @Override
    public void setProfiles(List<Profile> profiles) {
        // Only stores the reference; the caller must notify the adapter for the list to redraw.
        this.profiles = profiles;
    }
}
