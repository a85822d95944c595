/*
 * Single callback that carries the criteria a search should run with.
 */
package com.galbeto.sdk.ui.fragment;

import com.galbeto.sdk.model.SearchData;

/**
 * Hears when the user asks to search with the given criteria.
 */
public interface SearchCriteriaCallback {

    void onSearch(SearchData data);
}
