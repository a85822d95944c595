/*
 * Inflates the tablet start layout and places the mediator's auth screen in its connect container
 * as a child fragment.
 */
package com.galbeto.sdk.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.fragment.BaseFragment;

/**
 * The tablet start screen: the auth screen inside the wider start layout.
 */
public class TabletStartFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_start, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only on a fresh start. After a recreation, the child fragment manager restores the auth
        // screen itself, and adding it again would give two.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(ViewIds.start_connect_container, getFragmentMediator().createAuthScreen())
                    .commit();
        }
    }
}
