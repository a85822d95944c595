/*
 * Shows a two-page pager of who-liked-me and matched users, with a count on each tab and a banner
 * that depends on the selected tab. In onActivityCreated the tabs are built: MatchesPagerAdapter
 * asks createPageFragment for each page and getTabTitles for the titles and page count, and
 * TabSelectedListener calls updateBannerForTab when the tab changes. Count and profile events post
 * the two updater runnables on a main-thread handler; those runnables read tabLayout, which
 * onDestroyView sets to null. Loading matches posts ErrorEvent.show under TAG, and the hide comes
 * when the matches action arrives or the fragment detaches.
 */
package com.galbeto.sdk.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.event.BannerUpdateEvent;
import com.galbeto.sdk.event.CountEvent;
import com.galbeto.sdk.event.CurrentUserInfoReceivedEvent;
import com.galbeto.sdk.event.ErrorEvent;
import com.galbeto.sdk.event.ProfileUpdateEvent;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.model.GATracking.Pages;
import com.galbeto.sdk.ui.fragment.advancedsearch.WhoLikedMeFragment;
import com.galbeto.sdk.ui.widget.CounterTabLayout;
import com.galbeto.sdk.ui.widget.banner.WhoLikedMeBanner;

import tn.phoenix.api.actions.MatchesAction;

public class MatchesFragment extends ContentFragment {

    private static final String TAG = MatchesFragment.class.getName();

    /**
     * Page indices; they double as switch labels and as indexes into tabTitles, so their order
     * must match that array.
     */
    protected final int whoLikedMeTab = 0;
    protected final int matchedTab = 1;
    protected Fragment matchedFragment;
    CounterTabLayout tabLayout;
    private ViewPager pager;
    private WhoLikedMeBanner banner;
    private WhoLikedMeFragment whoLikedMeFragment;
    private Handler handler;
    /**
     * Title string ids in page order: index 0 is who-liked-me and index 1 is matched. The length
     * of this array sets the page count.
     */
    private int[] tabTitles = new int[]{
        StringIds.who_liked_me, StringIds.matched
    };
    private MatchesPagerAdapter pagerAdapter;
    /**
     * Delay before a counter update runs, for example 500 ms after a CountEvent.
     */
    private final int delayMillis = 500;
    /**
     * A single runnable instance per counter. Each event posts it again, and earlier posts are not
     * removed, so a burst of events causes several identical runs.
     */
    private Runnable matchedCountUpdater = new MatchedCountUpdater(this);
    private Runnable likedMeCountUpdater = new LikedMeCountUpdater(this);
    private  OnTabSelectedListener tabSelectedListener = new TabSelectedListener(this);

    @Override
    public String getTitle() {
        return getString(StringIds.matches);
    }

    @Override
    protected Pages getTrackingPage() {
        return Pages.MATCHES_LIST;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler must exist before any count event arrives, because the schedule methods use
        // it without a null check.
        handler = new Handler(Looper.getMainLooper());
        initView();

        // Matches are requested only on a fresh creation while logged in. After a state restore,
        // no request is sent from here.
        if (getApp().getNetworkManager().isLoggedIn() && savedInstanceState == null) {
            loadMatches();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that updater runnables and other callers can tell that the views are gone.
        tabLayout = null;
        pager = null;
    }

    @Override
    public void onEvent(ProfileUpdatedEvent event) {
        super.onEvent(event);
        loadMatches();
    }

    private void loadMatches() {
        // The ErrorEvent is posted under this fragment's tag, and the matching hide is posted from
        // onServerAction or onDetach.
        getEventBus().post(ErrorEvent.show(TAG));
        getApp().getNetworkManager().requestMatches();
    }

    /**
     * Called when a MatchesAction arrives. It only hides the event that loadMatches posted; the
     * action itself is not read.
     */
    private void onServerAction(MatchesAction action) {
        getApp().getEventBus().post(ErrorEvent.hide(TAG));
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.fragment_matches;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the tagged event in case the fragment leaves before the matches response arrives.
        getEventBus().post(ErrorEvent.hide(TAG));
    }

    private void scheduleMatchedCountUpdate() {
        handler.postDelayed(matchedCountUpdater, delayMillis);
    }

    private void scheduleLikedMeCountUpdate() {
        handler.postDelayed(likedMeCountUpdater, delayMillis);
    }

    public void onEvent(CountEvent event) {
        scheduleLikedMeCountUpdate();
    }

    public void onEvent(ProfileUpdateEvent event) {
        scheduleMatchedCountUpdate();
    }

    private void initView() {
        setupTabs();
    }

    private void setupTabs() {
        // The adapter uses the child fragment manager, so the page fragments belong to this
        // fragment.
        pagerAdapter = new MatchesPagerAdapter(this, getChildFragmentManager());
        pager = getView().findViewById(ViewIds.pager);
        pager.setAdapter(pagerAdapter);
        tabLayout = getView().findViewById(ViewIds.indicator);
        // The tab layout takes its tabs and titles from the pager adapter, so the adapter must be
        // set first.
        tabLayout.setupWithViewPager(pager);
        tabLayout.setTabSelectedListener(tabSelectedListener, pager);
        banner = getView().findViewById(ViewIds.banner);
        banner.initialize();
    }

    /**
     * Returns the cached page fragment for a known index and null for any other index; with two
     * titles, only 0 and 1 are requested.
     */
    protected Fragment createPageFragment(int position) {
        Fragment fragment;
        switch (position) {
            case whoLikedMeTab:
                fragment = getWhoLikedMeFragment();
                break;

            case matchedTab:
                fragment = getMatchedFragment();
                break;

            default:
                fragment = null;
        }
        return fragment;
    }

    /**
     * Created once and reused, and given an empty argument bundle the first time.
     */
    private Fragment getWhoLikedMeFragment() {
        if (whoLikedMeFragment == null) {
            whoLikedMeFragment = createWhoLikedMeFragment();
            whoLikedMeFragment.setArguments(new Bundle());
        }
        return whoLikedMeFragment;
    }

    protected WhoLikedMeFragment createWhoLikedMeFragment() {
        return new WhoLikedMeFragment();
    }

    /**
     * Lazily created through createMatchedFragment and cached in matchedFragment, so a subclass
     * can supply its own page.
     */
    protected Fragment getMatchedFragment() {
        if (matchedFragment == null) {
            matchedFragment = createMatchedFragment();
        }
        return matchedFragment;
    }

    protected Fragment createMatchedFragment() {
        return getFragmentMediator().createMatchedFragment();
    }

    protected int[] getTabTitles() {
        return tabTitles;
    }

    /**
     * Uses the pager's current page, so a banner update shows the state that fits the tab on
     * screen.
     */
    protected void onEvent(BannerUpdateEvent event) {
        updateBannerForTab(pager.getCurrentItem());
    }

    /**
     * The banner is shown only on the who-liked-me tab, and only when it reports itself available;
     * every other tab hides it.
     */
    final void updateBannerForTab(int position) {
        switch (position) {
            case whoLikedMeTab:
                if (banner.isAvailable()) banner.show();
                break;

            default:
                banner.hide();
                break;
        }
    }

    /**
     * Refreshes the pager when current user info arrives.
     */
    public void onEvent(CurrentUserInfoReceivedEvent event) {
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public String getAnalyticsName() {
        return "MATCHES";
    }
}
