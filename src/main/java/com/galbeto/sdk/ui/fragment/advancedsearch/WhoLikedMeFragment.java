/*
 * Shows the who-liked-me users in a grid. The grid's adapter is built over the manager's users and
 * asks the manager for more. The fragment listens on the event bus only while started, and redraws
 * the grid on each CountEvent.
 */
package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.CountEvent;
import com.galbeto.sdk.manager.WhoLikedMeManager;
import com.galbeto.sdk.ui.adapter.WhoLikedMeGridAdapter;
import com.galbeto.sdk.ui.fragment.BaseFragment;

import tn.network.core.models.data.WhoLikedMeUser;

/**
 * The users who liked the current user, by date; loaded anew on a fresh start, a page more at the
 * grid's end, and refreshed whenever their count changes. A tap marks the like read and opens the
 * liker's profile.
 */
public class WhoLikedMeFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private WhoLikedMeGridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_who_liked_me, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WhoLikedMeManager manager = getApp().getWhoLikedMeManager();
        adapter = new WhoLikedMeGridAdapter(getActivity(), manager.getUsers());
        // The manager is the load-more listener, so fetching further pages is left to it.
        adapter.setLoadMoreListener(manager);
        GridView grid = getView().findViewById(ViewIds.liked_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        // Only on a fresh start. After a recreation, the manager's users are shown as they are,
        // with no reload.
        if (savedInstanceState == null) {
            manager.refresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so CountEvents reach the grid only
        // while the fragment is started.
        getEventBus().register(this);
    }

    @Override
    public void onStop() {
        getEventBus().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(CountEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WhoLikedMeUser user = (WhoLikedMeUser) adapter.getItem(position);
        // The unread flag is cleared on the user object itself, before the profile opens.
        user.setUnread(false);
        getFragmentMediator().showProfile(user.getId());
    }
}
