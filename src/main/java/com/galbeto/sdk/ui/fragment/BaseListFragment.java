/*
 * Binds a FavoritesAdapter to the list and asks the network manager for favorites every time the
 * fragment starts. On a successful FavoritesAction it replaces items and refreshes both the
 * adapter and the empty view. The action reaches onServerAction through the registration
 * ContentFragment makes while started.
 */
package com.galbeto.sdk.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.adapter.FavoritesAdapter;

import java.util.ArrayList;

import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.FavoritesAction;

/**
 * The user's favorite profiles, loaded from the server each time the screen starts, with an empty
 * view when there are none.
 */
public class BaseListFragment extends ContentFragment {

    protected RecyclerView.Adapter adapter;
    protected ArrayList<Profile> items;

    @Override
    protected int getLayoutId() {
        return ResourceIds.fragment_favorites_tabs;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    protected void initViews() {
        RecyclerView list = getView().findViewById(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FavoritesAdapter(getActivity());
        list.setAdapter(adapter);
        refreshContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        getApp().getNetworkManager().requestFavorites();
    }

    public void onServerAction(FavoritesAction action) {
        if (action.isSuccess()) {
            // A failed action keeps the earlier items; a successful one copies the returned users
            // into a new list.
            items = new ArrayList<>(action.getResponse().getData().getUsers());
            refreshContent();
        }
    }

    protected void refreshContent() {
        updateVisibility();
        if (adapter != null) {
            ((ProfileListConsumer<Profile>) adapter).setProfiles(items != null ? items : new ArrayList<Profile>());
            adapter.notifyDataSetChanged();
        }
    }

    protected void updateVisibility() {
        View emptyView = getView() != null ? getView().findViewById(ViewIds.empty_view) : null;
        if (emptyView != null) {
            // Visible when nothing has loaded yet or the server returned no users.
            emptyView.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
