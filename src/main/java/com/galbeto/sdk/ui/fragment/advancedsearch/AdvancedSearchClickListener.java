/*
 * Records an extended-search click event labeled with its tag, then opens the child panel for that
 * tag in the owning search criteria fragment.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.view.View;

import com.galbeto.sdk.model.GATracking;

public class AdvancedSearchClickListener implements View.OnClickListener {
    final SearchCriteriaFragment fragment;

    private String tag;

    public AdvancedSearchClickListener(SearchCriteriaFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        fragment.getApp().getAnalyticsManager()
                .trackEvent(GATracking.Category.EXTEND_SEARCH, GATracking.Action.CLICK, tag);
        // A child already registered under this tag is reused, so repeated clicks show the same
        // instance.
        SearchParamsFragment child = fragment.findOrCreateChild(tag);
        fragment.showChild(child, tag);
    }
}
