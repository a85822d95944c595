/*
 * Search grid screen where BaseGridFragment supplies the item list and layout, and this class
 * plugs in a SearchGridAdapter over those items and a column count read from resources.
 */
package com.galbeto.sdk.module.search.grid;

import android.support.v7.widget.RecyclerView;

import com.galbeto.sdk.IntegerResIds;
import com.galbeto.sdk.ui.adapter.rv.ProfileGridAdapter;
import com.galbeto.sdk.ui.fragment.advancedsearch.BaseGridFragment;

public class SearchGridFragment extends BaseGridFragment {

    @Override
    protected RecyclerView.Adapter getRecyclerAdapter() {
        // Returns a new adapter on each call.
        return createAdapter();
    }

    @Override
    protected ProfileGridAdapter createAdapter() {
        return new SearchGridAdapter(getActivity(), items);
    }

    @Override
    protected int getColumnCount() {
        return getResources().getInteger(IntegerResIds.Search_Grid_Detailed_Column_Count);
    }
}
