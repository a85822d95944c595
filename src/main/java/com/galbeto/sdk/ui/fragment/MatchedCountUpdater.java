/*
 * Runnable, posted after a delay on the main thread, that puts the current matched user count on
 * the second tab of the matches screen.
 */
package com.galbeto.sdk.ui.fragment;

class MatchedCountUpdater implements Runnable {
    final MatchesFragment matchesFragment;

    MatchedCountUpdater(MatchesFragment matchesFragment) {
        this.matchesFragment = matchesFragment;
    }

    @Override
    public void run() {
        // The tab layout is null after the view is destroyed, so a late run does nothing.
        if (matchesFragment.tabLayout != null) {
            matchesFragment.tabLayout.setCounter(matchesFragment.matchedTab,
                    matchesFragment.getApp().getMatchesManager().getUsers().size());
        }
    }
}
