/*
 * Runs when a child panel applies its parameters. It closes the side panel if it is open, saves
 * the shared search data and then calls the fragment's views-ready hook.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

class SearchChildCallback implements SearchParamsListener {
    final SearchCriteriaFragment fragment;

    SearchChildCallback(SearchCriteriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onParamsApplied() {
        if (fragment.viewPanel.isOpen()) {
            fragment.viewPanel.close();
        }

        fragment.getApp().getSearchManager().saveSearchData(fragment.searchData);
        fragment.onViewsReady();
    }
}
