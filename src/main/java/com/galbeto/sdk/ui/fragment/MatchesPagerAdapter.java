/*
 * Supplies the two matches pages to the ViewPager and reads pages, titles and count from the
 * owning MatchesFragment.
 */
package com.galbeto.sdk.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MatchesPagerAdapter extends FragmentPagerAdapter {

    final MatchesFragment matchesFragment;

    public MatchesPagerAdapter(MatchesFragment matchesFragment, FragmentManager fm) {
        super(fm);
        this.matchesFragment = matchesFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Page creation is left to the fragment, which returns cached instances.
        return matchesFragment.createPageFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Looks up the title string id for this position and upper-cases it, so the string for
        // position 0 becomes the first tab label in capitals.
        return matchesFragment.getActivity().getString(matchesFragment.getTabTitles()[position]).toUpperCase();
    }

    @Override
    public int getCount() {
        // The page count equals the number of title ids, which is two here.
        return matchesFragment.getTabTitles().length;
    }
}
