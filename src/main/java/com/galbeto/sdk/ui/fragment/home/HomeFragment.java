package com.galbeto.sdk.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.MoreProfilesEvent;
import com.galbeto.sdk.event.NoResultsEvent;
import com.galbeto.sdk.manager.SearchManager;
import com.galbeto.sdk.ui.SimpleCallback;
import com.galbeto.sdk.ui.fragment.ContentFragment;
import com.galbeto.sdk.ui.fragment.ResultsCallback;

import tn.network.core.models.data.profile.Profile;

/**
 * The logged-in start screen: the search results. The first search runs with the saved criteria;
 * scrolling to the end asks for the next page.
 */
public class HomeFragment extends ContentFragment implements SimpleCallback<Profile> {

    private ResultsCallback<Profile> results;

    @Override
    protected int getLayoutId() {
        return ResourceIds.fragment_search_main;
    }

    @Override
    public String getTitle() {
        return getString(StringIds.search_title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Fragment resultsFragment = getChildFragmentManager().findFragmentById(ViewIds.fragment_container);
        if (resultsFragment == null) {
            resultsFragment = (Fragment) getFragmentMediator().createSearchFragment();
            getChildFragmentManager().beginTransaction().add(ViewIds.fragment_container, resultsFragment).commit();
        }
        results = (ResultsCallback<Profile>) resultsFragment;

        SearchManager searchManager = getApp().getSearchManager();
        if (searchManager.isSearchRequested()) {
            results.onItemsLoaded(searchManager.getProfiles());
        } else {
            results.setLoading(true);
            searchManager.startSearch(searchManager.getSearchData());
        }
    }

    /**
     * The results were scrolled to their end.
     */
    @Override
    public void onComplete() {
        SearchManager searchManager = getApp().getSearchManager();
        if (searchManager.canSearch()) {
            results.setLoading(true);
            searchManager.searchAgain();
        }
    }

    public void onEventMainThread(MoreProfilesEvent event) {
        results.onItemsLoaded(getApp().getSearchManager().getProfiles());
        results.setLoading(false);
        results.refreshList();
    }

    public void onEventMainThread(NoResultsEvent event) {
        results.setLoading(false);
        results.refreshList();
    }
}
