/*
 * Binds a list of profiles into RecyclerView rows that each show one profile, plus header and
 * footer rows. The constructor hands the list to setItems. Each item row is built by
 * createItemView and bound by casting its view to ProfileAware and passing it the object from
 * getItem. Header and footer holders wrap the views returned by getHeader and getFooter.
 */
package com.galbeto.sdk.ui.adapter.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obderen.ui.adapter.HeaderFooterAdapter;
import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.listener.ProfileAware;

import java.util.List;

import tn.network.core.models.data.profile.Profile;

/**
 * Profile list on top of HeaderFooterAdapter; the overrides below route its hooks to the named create and bind
 * methods that subclasses override.
 */
public class BaseProfileAdapter extends HeaderFooterAdapter {

    /**
     * Private, so subclasses that need the application keep their own field.
     */
    private DatingApplication app;
    protected List<Profile> profiles;
    protected LayoutInflater inflater;

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindProfile((ProfileItemViewHolder) viewHolder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return createFooterHolder(viewGroup, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return createProfileHolder(viewGroup, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return createHeaderHolder(viewGroup, viewType);
    }

    public BaseProfileAdapter(Context context, List<Profile> profiles) {
        this.app = (DatingApplication) context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);

        this.profiles = profiles;
        // The same list is both kept in profiles and handed to the base adapter, which getItem in
        // bindProfile reads from.
        setItems(profiles);
    }

    protected ProfileItemViewHolder createProfileHolder(ViewGroup parent, int viewType) {
        // The view type is ignored; every item row gets the view from createItemView.
        return new ProfileItemViewHolder(createItemView());
    }

    protected void bindProfile(ProfileItemViewHolder viewHolder, int position) {
        // The item view must implement ProfileAware and the item at the position must be a Profile.
        ProfileAware profileAware = (ProfileAware) viewHolder.itemView;
        // The position is used as given, so a subclass that mixes in other rows must map it to a
        // profile index first, as getProfilePosition does in RemarketingProfileAdapter.
        Profile profile = (Profile) getItem(position);
        profileAware.setProfile(profile);
    }

    protected ProfileItemViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        // The header returned by the base adapter must be a View for this cast to succeed; the
        // same applies to the footer below.
        return new ProfileItemViewHolder((View) getHeader());
    }

    protected ProfileItemViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        return new ProfileItemViewHolder((View) getFooter());
    }

    protected View createItemView() {
        // By default each row is a single-photo item from the UI helper; subclasses override this
        // to use another view.
        return app.getUiHelper().createSinglePhotoItem();
    }
}
