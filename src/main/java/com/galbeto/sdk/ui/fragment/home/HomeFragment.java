/*
 * Hosts a results screen and a criteria panel as child fragments and drives the search manager
 * between them. On creation it reuses or adds the results screen, and reattaches itself to a
 * restored criteria panel. It then either shows results already fetched or starts the first
 * search. Every request sets the results screen to loading; MoreProfilesEvent and NoResultsEvent
 * clear that state and redraw the list.
 */
package com.galbeto.sdk.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.MoreProfilesEvent;
import com.galbeto.sdk.event.NoResultsEvent;
import com.galbeto.sdk.manager.SearchManager;
import com.galbeto.sdk.model.SearchData;
import com.galbeto.sdk.ui.SimpleCallback;
import com.galbeto.sdk.ui.fragment.ContentFragment;
import com.galbeto.sdk.ui.fragment.ResultsCallback;
import com.galbeto.sdk.ui.fragment.SearchCriteriaCallback;
import com.galbeto.sdk.ui.fragment.advancedsearch.SearchCriteriaFragment;

import tn.network.core.models.data.profile.Profile;

/**
 * The logged-in start screen: the search results. The first search runs with the saved criteria;
 * scrolling to the end asks for the next page. The criteria button opens the criteria over the
 * results; searching there closes them and shows the new results.
 */
public class HomeFragment extends ContentFragment implements SimpleCallback<Profile>, SearchCriteriaCallback,
        View.OnClickListener {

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
        // After a recreation, the child fragment manager has already restored the results screen,
        // so a new one is added only when none is there.
        Fragment resultsFragment = getChildFragmentManager().findFragmentById(ViewIds.fragment_container);
        if (resultsFragment == null) {
            resultsFragment = (Fragment) getFragmentMediator().createSearchFragment();
            getChildFragmentManager().beginTransaction().add(ViewIds.fragment_container, resultsFragment).commit();
        }
        // The mediator's search fragment must implement ResultsCallback, or this cast throws.
        results = (ResultsCallback<Profile>) resultsFragment;
        getView().findViewById(ViewIds.show_search_params).setOnClickListener(this);
        Fragment criteria = getChildFragmentManager().findFragmentById(ViewIds.search_chriterias_container);
        // A restored criteria panel is a new instance, so this fragment is handed to it again as
        // its callback.
        if (criteria != null) {
            ((SearchCriteriaFragment) criteria).setCallback(this);
        }

        SearchManager searchManager = getApp().getSearchManager();
        // If a search already ran, its profiles are shown at once instead of starting a new
        // search.
        if (searchManager.isSearchRequested()) {
            results.onItemsLoaded(searchManager.getProfiles());
        } else {
            results.setLoading(true);
            searchManager.startSearch(searchManager.getSearchData());
        }
    }

    @Override
    public void onClick(View v) {
        SearchCriteriaFragment criteria = new SearchCriteriaFragment();
        criteria.setCallback(this);
        // Uses replace rather than add, so a second tap swaps the panel instead of stacking
        // another one.
        getChildFragmentManager().beginTransaction().replace(ViewIds.search_chriterias_container, criteria).commit();
    }

    @Override
    public void onSearch(SearchData data) {
        // The criteria panel is closed before the new search starts with the chosen criteria.
        getChildFragmentManager().beginTransaction()
                .remove(getChildFragmentManager().findFragmentById(ViewIds.search_chriterias_container)).commit();
        results.setLoading(true);
        getApp().getSearchManager().startSearch(data);
    }

    /**
     * The results were scrolled to their end.
     */
    @Override
    public void onComplete() {
        SearchManager searchManager = getApp().getSearchManager();
        // No request is made unless the search manager reports that another search may run.
        if (searchManager.canSearch()) {
            results.setLoading(true);
            searchManager.searchAgain();
        }
    }

    public void onEventMainThread(MoreProfilesEvent event) {
        // The search manager's profile list is passed as a whole, then the loading state is
        // cleared and the list redrawn.
        results.onItemsLoaded(getApp().getSearchManager().getProfiles());
        results.setLoading(false);
        results.refreshList();
    }

    public void onEventMainThread(NoResultsEvent event) {
        // Nothing is added here; only the loading indicator is turned off and the list redrawn.
        results.setLoading(false);
        results.refreshList();
    }
}
