/*
 * Lists the matches manager's users in a vertical list, filling it on every start and again on
 * each MatchesAction received while started. The action only signals a change; the users always
 * come from the matches manager, not from the action.
 */
package com.galbeto.sdk.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ui.adapter.rv.MatchesListAdapter;

import tn.phoenix.api.actions.MatchesAction;

/**
 * The users the current user matched with, shown again whenever matches arrive.
 */
public class MatchedFragment extends BaseFragment {

    private MatchesListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_matches_content, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView list = getView().findViewById(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MatchesListAdapter(getActivity());
        list.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only MatchesAction is registered, and the list is filled at once so matches that arrived
        // while stopped are shown.
        getApp().getNetworkManager().registerServerActions(this, MatchesAction.class);
        adapter.setMatches(getApp().getMatchesManager().getUsers());
    }

    @Override
    public void onStop() {
        getApp().getNetworkManager().unregisterAllServerActions(this);
        super.onStop();
    }

    public void onServerAction(MatchesAction action) {
        // Shows the manager's current users whatever the action's result.
        adapter.setMatches(getApp().getMatchesManager().getUsers());
    }
}
