/*
 * Search button handler. It passes freshly built search data to the fragment's callback target,
 * then saves that same data object through the search manager.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchCriteriaFragment fragment;

    SearchClickListener(SearchCriteriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callbackTarget.onSearch(fragment.buildSearchData());
        fragment.saveParams();
    }
}
