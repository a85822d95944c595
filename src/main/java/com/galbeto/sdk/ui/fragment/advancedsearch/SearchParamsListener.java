/*
 * Single callback that a search params screen sends after it changes the search data.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

/**
 * Hears when a search params screen has applied its changes to the search data.
 */
public interface SearchParamsListener {

    void onParamsApplied();
}
