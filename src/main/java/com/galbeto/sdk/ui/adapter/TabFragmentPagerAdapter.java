/*
 * Supplies a TabsFragment's child fragments and tab titles to a pager, with the page count taken
 * from the number of title ids. Each page fragment is fetched from the host by index and given the
 * host's search params before it is returned.
 */
package com.galbeto.sdk.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.galbeto.sdk.ui.fragment.ResultsCallback;
import com.galbeto.sdk.ui.fragment.TabsFragment;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

	private TabsFragment fragment;

	public TabFragmentPagerAdapter(TabsFragment fragment) {
        super(fragment.getChildFragmentManager());

        this.fragment = fragment;
    }

	@Override
	public Fragment getItem(int index) {
		ResultsCallback callbackFragment = fragment.getFragment(index);
        // The params are passed only when the pager asks for a page it has not created yet, so
        // later changes don't reach pages that already exist.
        callbackFragment.setSearchParams(fragment.getSearchParams());
        return (Fragment)callbackFragment;
	}

	@Override
	public CharSequence getPageTitle(int index) {
		int ids[] = fragment.getTabTitleIds();
		// The modulo keeps the index inside the title array, and the title is upper-cased.
		return fragment.getString(ids[index%ids.length]).toUpperCase();
	}

	@Override
	public int getCount() {
		return fragment.getTabTitleIds().length;
	}
}
