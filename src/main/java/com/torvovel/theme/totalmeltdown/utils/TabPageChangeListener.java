/*
 * Keeps a PagerSlidingTabStrip in step with its ViewPager, then hands each event on to the strip's
 * pageListener when one is set. It writes the strip's currentPosition and currentPositionOffset
 * fields directly, and the strip's scroll and redraw use them. Page selection is only forwarded,
 * with no change to the strip.
 */
package com.torvovel.theme.totalmeltdown.utils;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final PagerSlidingTabStrip tabStrip;

    TabPageChangeListener(PagerSlidingTabStrip pagerSlidingTabStrip) {
        tabStrip = pagerSlidingTabStrip;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        tabStrip.currentPosition = position;
        tabStrip.currentPositionOffset = positionOffset;

        // Offset times the width of the current tab gives pixels: 0.25 on a 200-pixel tab scrolls
        // the row 50 pixels past that tab.
        tabStrip.scrollToChild(position, (int) (positionOffset * tabStrip.tabsContainer.getChildAt(position).getWidth()));

        // The redraw picks up the position and offset just stored.
        tabStrip.invalidate();

        if (tabStrip.pageListener != null) {
            tabStrip.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When scrolling stops, the strip snaps to the current tab with no offset.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            tabStrip.scrollToChild(tabStrip.pager.getCurrentItem(), 0);
        }

        // just forward to our delegate
        if (tabStrip.pageListener != null) {
            tabStrip.pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {

        if (tabStrip.pageListener != null) {
            tabStrip.pageListener.onPageSelected(position);
        }
    }
}
