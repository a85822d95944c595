/*
 * Sets up a grid RecyclerView from the subclass's view, adapter and background color, and keeps
 * one items list that callers fill with onItemsLoaded and push to the adapter with refreshList.
 * Loading and displaying are separate steps: onItemsLoaded only changes items, and nothing reaches
 * the adapter until refreshList calls updateItems. The column count is read from resources, and
 * the span count equals it unless a subclass overrides getSpanCount.
 */
package com.galbeto.sdk.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galbeto.sdk.IntegerResIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.SearchData;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.profile.Profile;

/**
 * Shows profiles in a grid of getColumnCount columns, below a header of getTopOffset pixels, with
 * an empty view when there are none.
 */
public abstract class BaseResultsFragment extends BaseFragment {

    /**
     * The profiles shown; the same list instance for the fragment's whole life.
     */
    public final ArrayList<Profile> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public GridLayoutManager layoutManager;
    protected int columnCount;
    protected SearchData searchParams;

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract RecyclerView findRecyclerView();

    protected abstract int getBackgroundColorId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    protected void setupViews() {
        recyclerView = findRecyclerView();
        recyclerView.setBackgroundColor(getResources().getColor(getBackgroundColorId()));
        setupRecyclerView();
        setEmptyViewVisible(items.isEmpty());
    }

    protected void setupRecyclerView() {
        // columnCount must be set before the layout manager is built, because getSpanCount returns
        // it; e.g. a resource value of 3 gives a grid of 3 spans.
        columnCount = getColumnCount();
        layoutManager = new GridLayoutManager(getActivity(), getSpanCount());
        adapter = getRecyclerAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With clipping off, the top padding reserves room for the header while rows still scroll
        // under it.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), getTopOffset(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }

    protected RecyclerView.Adapter getRecyclerAdapter() {
        return createAdapter();
    }

    protected int getColumnCount() {
        return getResources().getInteger(IntegerResIds.Search_Grid_Column_Count);
    }

    /**
     * A full row spans this many cells.
     */
    public int getSpanCount() {
        return columnCount;
    }

    /**
     * The height of the header above the grid.
     */
    protected int getTopOffset() {
        return 0;
    }

    public void setSearchParams(SearchData searchParams) {
        this.searchParams = searchParams;
    }

    /**
     * Shows these profiles instead of the earlier ones.
     */
    public void onItemsLoaded(List<Profile> profiles) {
        // Passing items itself would clear it before copying and lose every profile, so the same
        // list is left as it is.
        if (profiles != items) {
            items.clear();
            items.addAll(profiles);
        }
    }

    public void refreshList() {
        updateItems();
        setEmptyViewVisible(items.isEmpty());
    }

    protected void updateItems() {
        // An adapter that is not a ProfileListConsumer is left untouched, so only the empty view
        // changes.
        if (adapter instanceof ProfileListConsumer) {
            ((ProfileListConsumer<Profile>) adapter).setProfiles(items);
        }
    }

    protected void setEmptyViewVisible(boolean show) {
        // Nothing changes before the view exists or when the layout has no empty_view.
        View emptyView = getView() != null ? getView().findViewById(ViewIds.empty_view) : null;
        if (emptyView != null) {
            emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Subclasses show that results are on the way.
     */
    public void setLoading(boolean loading) {
    }

    public void scrollToTop() {
        // Needs setupViews to have run, since recyclerView is set there.
        recyclerView.scrollToPosition(0);
    }

    public void smoothScrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }
}
