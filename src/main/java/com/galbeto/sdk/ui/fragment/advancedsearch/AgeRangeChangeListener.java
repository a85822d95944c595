/*
 * Forwards age seek bar changes to the search criteria fragment, which stores the ordered minimum
 * and maximum and then redraws the age label from them.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import com.galbeto.sdk.ui.widget.AgeRangeSeekBar;
import com.galbeto.sdk.ui.widget.RangeChangeListener;

class AgeRangeChangeListener implements RangeChangeListener<Integer> {
    final SearchCriteriaFragment fragment;

    AgeRangeChangeListener(SearchCriteriaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRangeChanged(AgeRangeSeekBar<?> ageSeekBar, Integer minAge, Integer maxAge) {
        fragment.captureAgeRange();
        fragment.updateAgeText();
    }
}
