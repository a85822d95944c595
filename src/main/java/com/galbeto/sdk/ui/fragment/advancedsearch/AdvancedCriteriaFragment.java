/*
 * Builds the advanced criteria rows from the search data and writes the user's choices back into
 * it. The host must call setSearchData before the view is created, because the rows take their
 * starting state from it.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The advanced criteria: only users online, only new users. Each change is applied to the search
 * data at once.
 */
public class AdvancedCriteriaFragment extends SearchParamsFragment {

    final List<CriteriaItem> items = new ArrayList<>();
    private CriteriaItem onlineItem;
    private CriteriaItem newItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_search_params_advanced, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cleared first because onActivityCreated runs again whenever the view is recreated;
        // without this, the rows would be added twice.
        items.clear();
        items.add(new CriteriaItem(CriteriaItemType.TITLE, getString(StringIds.search_advanced_params), false));
        onlineItem = new CriteriaItem(CriteriaItemType.ITEM, getString(StringIds.search_online), searchData.isOnline());
        newItem = new CriteriaItem(CriteriaItemType.ITEM, getString(StringIds.search_is_new), searchData.isOnlyNew());
        items.add(onlineItem);
        items.add(newItem);
        ((ListView) getView().findViewById(ViewIds.search_params_advances_list)).setAdapter(new CriteriaAdapter(this));
    }

    void onCriteriaChanged() {
        searchData.setOnline(onlineItem.checked);
        searchData.setOnlyNew(newItem.checked);
        // Search-all is on only when neither box is checked. For example, online checked and new
        // unchecked gives online true, onlyNew false and searchAll false.
        searchData.setSearchAll(!onlineItem.checked && !newItem.checked);
        // The listener is optional; without one, the search data still changes.
        if (listener != null) {
            listener.onParamsApplied();
        }
    }
}
