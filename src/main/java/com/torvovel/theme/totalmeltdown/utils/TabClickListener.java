/*
 * Click listener fixed to one tab index; tapping that tab shows the matching page of the ViewPager
 * held by the owning tab strip.
 */
package com.torvovel.theme.totalmeltdown.utils;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final PagerSlidingTabStrip tabStrip;
    private final int tabIndex;

    TabClickListener(PagerSlidingTabStrip pagerSlidingTabStrip, int index) {

        tabStrip = pagerSlidingTabStrip;
        this.tabIndex = index;
    }

    @Override
    public void onClick(View v) {
        tabStrip.pager.setCurrentItem(tabIndex);
    }
}
