/*
 * Grid adapter for search results that reuses ProfileGridAdapter's binding and supplies the
 * search-specific item view built by the UI helper.
 */
package com.galbeto.sdk.module.search.grid;

import android.content.Context;
import android.view.View;

import com.galbeto.sdk.ui.adapter.rv.ProfileGridAdapter;

import java.util.List;

import tn.network.core.models.data.profile.Profile;

public class SearchGridAdapter extends ProfileGridAdapter {

    public SearchGridAdapter(Context context, List<Profile> items) {
        super(context, items);
    }

    @Override
    protected View createItemView() {
        return app.getUiHelper().createSearchGridItemView();
    }
}
