package com.galbeto.sdk.ui.fragment.advancedsearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.CountEvent;
import com.galbeto.sdk.ui.adapter.WhoLikedMeGridAdapter;
import com.galbeto.sdk.ui.fragment.BaseFragment;

/**
 * The users who liked the current user, by date; refreshed whenever their count changes.
 */
public class WhoLikedMeFragment extends BaseFragment {

    private WhoLikedMeGridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_who_liked_me, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new WhoLikedMeGridAdapter(getActivity(), getApp().getWhoLikedMeManager().getUsers());
        ((GridView) getView().findViewById(ViewIds.liked_grid)).setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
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
}
