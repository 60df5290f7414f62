/*
 * Opens AllIcons and taps the second tab, which must move the pager straight to item 1. It then
 * draws sixty 16 ms frames while reading the strip's position fields. In at least one frame the
 * indicator must lie between tab 0 and tab 1. After the last frame it must rest exactly on tab 1.
 */
package com.torvovel.theme.totalmeltdown.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvovel.theme.totalmeltdown.AllIcons;
import com.torvovel.theme.totalmeltdown.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TabStripTest {

	@Test
	public void tappedTabShowsItsPageAndTheIndicatorFollowsThePager() {
		AllIcons activity = Robolectric.buildActivity(AllIcons.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		PagerSlidingTabStrip strip = (PagerSlidingTabStrip) activity.findViewById(R.id.tabs);
		View decor = activity.getWindow().getDecorView();
		// One canvas the size of the window is reused for every frame.
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));

		// The tab container's children are the tab views in page order, so child 1 is the second
		// tab.
		strip.tabsContainer.getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		// The pager scrolls as frames are drawn; the indicator lies between the tabs meanwhile.
		boolean between = false;
		for (int frame = 0; frame < 60; frame++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			decor.draw(canvas);
			// The or-assignment latches true, so a single frame with the indicator between the
			// tabs is enough.
			between |= strip.currentPosition == 0 && strip.currentPositionOffset > 0f && strip.currentPositionOffset < 1f;
		}
		assertTrue(between);
		assertEquals(1, strip.currentPosition);
		// A delta of 0 demands an offset of exactly zero once scrolling has settled.
		assertEquals(0f, strip.currentPositionOffset, 0f);
	}
}
