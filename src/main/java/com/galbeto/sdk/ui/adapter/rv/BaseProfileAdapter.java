package com.galbeto.sdk.ui.adapter.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obderen.ui.adapter.a_2;
import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.listener.ProfileAware;

import java.util.List;

import tn.network.core.models.data.profile.Profile;

/**
 * Profile list on top of a_2; the overrides below route its hooks to the named create and bind
 * methods that subclasses override.
 */
public class BaseProfileAdapter extends a_2 {

    private DatingApplication app;
    protected List<Profile> profiles;
    protected LayoutInflater inflater;

    @Override
    protected void a(RecyclerView.ViewHolder viewHolder, int i) {
        bindProfile((ProfileItemViewHolder) viewHolder, i);
    }

    @Override
    protected RecyclerView.ViewHolder c(ViewGroup viewGroup, int i) {
        return createPlaceholderHolder(viewGroup, i);
    }

    @Override
    protected RecyclerView.ViewHolder d(ViewGroup viewGroup, int i) {
        return createProfileHolder(viewGroup, i);
    }

    @Override
    protected RecyclerView.ViewHolder f(ViewGroup viewGroup, int i) {
        return createEmptyHolder(viewGroup, i);
    }

    public BaseProfileAdapter(Context context, List<Profile> profiles) {
        this.app = (DatingApplication) context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);

        this.profiles = profiles;
        // The list is kept in the field and also handed to the base class.
        a(profiles);
    }

    protected ProfileItemViewHolder createProfileHolder(ViewGroup parent, int i) {
        View itemView = createItemView();
        ProfileItemViewHolder holder = new ProfileItemViewHolder(itemView);
        return holder;
    }

    protected void bindProfile(ProfileItemViewHolder viewHolder, int i) {
        // The item view must implement ProfileAware and the item at i must be a Profile.
        ProfileAware profileAware = (ProfileAware) viewHolder.itemView;
        Profile profile = (Profile) b(i);
        profileAware.setProfile(profile);
    }

    protected ProfileItemViewHolder createEmptyHolder(ViewGroup parent, int i) {
        return new ProfileItemViewHolder((View) c());
    }

    protected ProfileItemViewHolder createPlaceholderHolder(ViewGroup parent, int i) {
        return new ProfileItemViewHolder((View) d());
    }

    /**
     * Plain list rows by default; subclasses swap in other views here.
     */
    protected View createItemView() {
        return app.getUiHelper().createListItemView();
    }
}
