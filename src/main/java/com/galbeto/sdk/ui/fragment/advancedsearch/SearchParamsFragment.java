/*
 * Base for search params screens. It holds the search data they edit in place and the listener
 * they notify; both come from setters and stay null until set.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import com.galbeto.sdk.model.SearchData;
import com.galbeto.sdk.ui.fragment.BaseFragment;

/**
 * A screen that edits part of the search data and reports when it applied the change.
 */
public class SearchParamsFragment extends BaseFragment {

    protected SearchData searchData;
    protected SearchParamsListener listener;

    public void setSearchData(SearchData searchData) {
        this.searchData = searchData;
    }

    public void setListener(SearchParamsListener listener) {
        this.listener = listener;
    }
}
