/*
 * Runnable, posted after a delay on the main thread, that puts the current who-liked-me user count
 * on the first tab of the matches screen.
 */
package com.galbeto.sdk.ui.fragment;

class LikedMeCountUpdater implements Runnable {
    final MatchesFragment matchesFragment;

    LikedMeCountUpdater(MatchesFragment matchesFragment) {
        this.matchesFragment = matchesFragment;
    }

    @Override
    public void run() {
        // The tab layout is null after the view is destroyed, so a late run does nothing.
        if (matchesFragment.tabLayout != null) {
            matchesFragment.tabLayout.setCounter(matchesFragment.whoLikedMeTab,
                    matchesFragment.getApp().getWhoLikedMeManager().getUsers().size());
        }
    }
}
