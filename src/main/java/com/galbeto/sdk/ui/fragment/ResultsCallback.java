/*
 * Contract for a results screen: the host passes in criteria, loaded items and the loading state,
 * and asks it to redraw or scroll back to the top.
 */
package com.galbeto.sdk.ui.fragment;

import com.galbeto.sdk.model.SearchData;

import java.util.List;

/**
 * A screen that shows the results of a search.
 */
public interface ResultsCallback<T> {

    void setSearchParams(SearchData searchParams);

    void onItemsLoaded(List<T> items);

    void setLoading(boolean loading);

    void refreshList();

    void scrollToTop();

    void smoothScrollToTop();
}
