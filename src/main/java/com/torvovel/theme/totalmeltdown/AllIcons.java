/*
 * Shows the icons in a pager of fragment pages, under a tab strip whose tabs come from the pager's
 * page titles.
 */
package com.torvovel.theme.totalmeltdown;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.torvovel.theme.totalmeltdown.utils.PagerSlidingTabStrip;

/**
 * The latest and all icons, one page each, under a sliding tab strip.
 */
public class AllIcons extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_icons);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// The adapter must be set before the strip is bound, because setViewPager reads the
		// adapter's count and titles to build the tabs.
		pager.setAdapter(new AllIconsPagerAdapter(this, getSupportFragmentManager()));
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabs.setViewPager(pager);
	}
}
