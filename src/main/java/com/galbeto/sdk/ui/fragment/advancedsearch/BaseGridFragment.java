/*
 * Shows search result profiles in a grid and keeps the loading indicator, the empty view, image
 * preloading and the profile queue in step with the shared items list. onAttach builds the profile
 * queue over items and takes the completion callback from the parent fragment. onStart and onStop
 * start and stop the queue, and onStop also stops the image cache. setupRecyclerView adds a scroll
 * listener that passes visible positions to the queue and cache and asks for more results near the
 * end, and a span lookup that lets some rows fill the width. The loading and empty views are never
 * shown together, and loading wins.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.ColorIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.queue.ProfileQueue;
import com.galbeto.sdk.event.AppResetEvent;
import com.galbeto.sdk.ui.SimpleCallback;
import com.galbeto.sdk.ui.adapter.rv.ProfileGridAdapter;
import com.galbeto.sdk.ui.fragment.BaseResultsFragment;
import com.galbeto.sdk.ui.fragment.ResultsCallback;
import com.galbeto.sdk.ui.widget.LoadingView;
import com.galbeto.sdk.util.images.ImageCache;

import java.util.List;

import tn.network.core.models.data.profile.Profile;

public class BaseGridFragment extends BaseResultsFragment implements ResultsCallback<Profile> {

    protected LoadingView loadingView;
    /**
     * Created in onAttach and given the same items list that the adapter and image cache receive;
     * started in onStart and stopped in onStop.
     */
    ProfileQueue profileQueue;
    ImageCache imageCache;
    /**
     * Parent fragment cast at attach time; ProfileScrollListener calls it when the end of the grid
     * is on screen and more results can be searched.
     */
    SimpleCallback<Profile> completeCallback;

    protected final int spanCount = 3;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createProfileAdapter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if the parent does not implement SimpleCallback,
        // unless a subclass overrides resolveCompleteCallback.
        completeCallback = resolveCompleteCallback();

        profileQueue = new ProfileQueue(getApp(), items);
    }

    @Override
    public void onDestroyView() {
        // Done before super.onDestroyView so that the listener, which drives the queue and the
        // image cache, gets no more callbacks once the views go.
        recyclerView.clearOnScrollListeners();

        super.onDestroyView();
        // Once this is null, updateEmptyState and setEmptyViewVisible skip the loading view until
        // refreshLoadingView finds it again.
        loadingView = null;
    }

    protected SimpleCallback<Profile> resolveCompleteCallback() {
        return (SimpleCallback<Profile>) getParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        profileQueue.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Relies on setupRecyclerView having created the image cache during view setup.
        imageCache.stop();

        profileQueue.stop();
    }

    public void onEvent(AppResetEvent event) {
        clearAndReload();
    }

    private void clearAndReload() {
        // Empties the shared list in place, so the adapter, queue and image cache that were handed
        // it all see an empty list before the refresh.
        items.clear();
        refreshList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_search_result_grid, container, false);
    }

    @Override
    protected RecyclerView findRecyclerView() {
        return getView().findViewById(ViewIds.search_results_grid);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        refreshLoadingView();
    }

    protected void refreshLoadingView() {
        loadingView = getView().findViewById(ViewIds.loading_view);
        // Passing items.isEmpty() shows the loading view only while nothing has loaded yet; when
        // the list is not empty, the empty view is left alone.
        updateEmptyState(items.isEmpty());
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();

        // Built once per fragment instance and kept across view recreation. It preloads three
        // rows' worth, e.g. 9 profiles when columnCount is 3.
        if (imageCache == null) {
            imageCache = new ImageCache(getApp());
            imageCache.setPreloadCount(columnCount * 3);
        }
        // Rebinds the cache to the current list on each view setup.
        imageCache.setItems(items);

        recyclerView.addOnScrollListener(getScrollListener());
        // ProfileSpanSizeLookup decides the span of each position from the adapter's view type.
        layoutManager.setSpanSizeLookup(new ProfileSpanSizeLookup(this));
    }


    @Override
    protected int getBackgroundColorId() {
        return ColorIds.Search_Background_Color;
    }



    protected ProfileGridAdapter createProfileAdapter() {
        return getApp().getUiHelper().createProfileGridAdapter(items);
    }

    @Override
    public void onItemsLoaded(List<Profile> profiles) {
        super.onItemsLoaded(profiles);

        // Shows the empty view for an empty page, unless the loading view is still showing.
        setEmptyViewVisible(profiles.isEmpty());
        // Guards against results that arrive after the fragment is detached or its views are gone.
        if (isAdded() && recyclerView != null && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshList() {
        // The refresh is skipped entirely when the fragment is not attached.
        if (isAdded()) {
            super.refreshList();
            if (recyclerView != null && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void updateItems() {
        // updateItems may run before items exists, and then does nothing.
        if (items == null) {
            return;
        }
        super.updateItems();
    }

    /**
     * With show true, the loading view shows only if items is empty, and the empty view is hidden.
     * With show false, the loading view is hidden and the empty view is untouched.
     */
    protected void updateEmptyState(boolean show) {
        if (loadingView != null) {
            loadingView.setShowing(items.isEmpty() && show);
        }

        if (show) {
            setEmptyViewVisible(false);
        }
    }

    @Override
    protected void setEmptyViewVisible(boolean show) {
        // the loading view has priority over the empty view
        if (loadingView != null && loadingView.isShowing()) {
            show = false;
        }

        super.setEmptyViewVisible(show);

        if (show && loadingView != null) {
            loadingView.setShowing(false);
        }
    }

    protected RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * One listener instance per fragment, created at construction; subclasses can supply another
     * through getScrollListener.
     */
    protected RecyclerView.OnScrollListener scrollListener = new ProfileScrollListener(this);

    @Override
    public void setLoading(boolean refreshing) {
        // Trace setLoading(false) with items present: the empty view is hidden here, then
        // updateEmptyState(false) hides the loading view. setLoading(true) with no items shows the
        // loading view and hides the empty view.
        if (!refreshing && items != null && !items.isEmpty()) {
            setEmptyViewVisible(false);
        }

        updateEmptyState(refreshing);
    }

    @Override
    public void scrollToTop() {
        // Does nothing when the grid is empty or the views do not exist.
        if (recyclerView != null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void smoothScrollToTop() {
        if (recyclerView != null && adapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    protected int getTopOffset() {
        // The parent's quick-return header is measured on demand if it has not been laid out yet.
        // It gets exactly the screen width and an unlimited height, so its natural height is
        // known. A visible header of 56 px gives an offset of 56; a hidden or gone header gives 0.
        View quickReturnLayout = getParentFragment().getView().findViewById(ViewIds.quickReturnLayout);
        if (quickReturnLayout.getMeasuredHeight() == 0) {
            quickReturnLayout.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }

        return quickReturnLayout.getVisibility() == View.VISIBLE ? quickReturnLayout.getMeasuredHeight() : 0;
    }

}
