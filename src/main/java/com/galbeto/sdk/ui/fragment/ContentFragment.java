/*
 * Inflates the subclass's layout and ties the fragment's lifecycle to the app. onStart registers
 * it on the event bus and for server actions and onStop undoes both; onResume sets the up button,
 * tracks the page and reports the fragment to the fragment mediator. allowsBackNavigation drives
 * both the options menu and the up button, and the home item then acts as the activity's back
 * press. Subclasses override the getters to supply the title, toolbar and tracking details.
 */
package com.galbeto.sdk.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.ui.title.TitleInfo;

/**
 * A screen of the main activity's content area. While started it hears the app's events and the
 * server actions; once resumed it becomes the activity's current content and its page is tracked.
 */
public abstract class ContentFragment extends BaseFragment {

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu is only needed for the up button, so it is turned on just when back
        // navigation is allowed.
        setHasOptionsMenu(allowsBackNavigation());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        getEventBus().register(this);
        getApp().getNetworkManager().registerServerActions(this);
    }

    @Override
    public void onStop() {
        // Events and actions stop reaching the fragment once it is stopped, so a screen that is
        // not visible does not react to them.
        getApp().getNetworkManager().unregisterAllServerActions(this);
        getEventBus().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(allowsBackNavigation());
        }
        GATracking.Pages page = getTrackingPage();
        if (page != null) {
            // A null page, the default, skips tracking.
            getApp().getAnalyticsManager().trackScreen(page);
        }
        // Runs on every resume, so coming back to this screen makes it the mediator's current
        // content again.
        getFragmentMediator().onContentFragmentShown(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && allowsBackNavigation()) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The current user's profile changed.
     */
    public void onEvent(ProfileUpdatedEvent event) {
    }

    public String getTitle() {
        return null;
    }

    public TitleInfo getTitleInfo() {
        String title = getTitle();
        // A null title gives no TitleInfo rather than one with an empty title.
        return title != null ? new TitleInfo(title) : null;
    }

    public boolean hasOwnToolbar() {
        return false;
    }

    public Toolbar getToolbar() {
        return null;
    }

    /**
     * Returns true when the screen consumed the back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * A full-screen content hides the activity's toolbar.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Whether the toolbar offers the up (back) button.
     */
    protected boolean allowsBackNavigation() {
        return false;
    }

    protected GATracking.Pages getTrackingPage() {
        return null;
    }

    public String getAnalyticsName() {
        // Defaults to the class's simple name, e.g. "BaseListFragment" for that class.
        return getClass().getSimpleName();
    }
}
