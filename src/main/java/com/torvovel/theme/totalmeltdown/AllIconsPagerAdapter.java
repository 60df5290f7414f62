/*
 * Two-page fragment pager for the AllIcons activity. Page 0 is a LatestIconsFragment and page 1 is
 * an AllIconsFragment. Page titles come from that activity's string resources and are upper-cased.
 */
package com.torvovel.theme.totalmeltdown;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import fragments.AllIconsFragment;
import fragments.LatestIconsFragment;

import java.util.Locale;

public class AllIconsPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Only the length of this array is used, so it fixes the page count at 2. getItem and
	 * getPageTitle must cover the same positions.
	 */
	private final int[] titleIds = { R.string.icons_latest, R.string.icons_all };
	final AllIcons icons;

	public AllIconsPagerAdapter(AllIcons icons, FragmentManager fm) {
		super(fm);

		this.icons = icons;

	}

	@Override
	public Fragment getItem(int position) {
		// Any position other than 0 or 1 falls through the switch and gets this empty Fragment.
		Fragment fragment = new Fragment();

		switch (position) {
		case 0:
			fragment = new LatestIconsFragment();
			break;
		case 1:
			fragment = new AllIconsFragment();
			break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		return titleIds.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are upper-cased with the device's default locale, so they follow that locale's
		// case rules.
		Locale l = Locale.getDefault();
		switch (position) {
		case 0:
			return icons.getString(R.string.icons_latest).toUpperCase(l);
		case 1:
			return icons.getString(R.string.icons_all).toUpperCase(l);
		}
		// Positions outside 0..1 get no title.
		return null;
	}
}
