/*
 * Keeps one equal-width TextView per pager page in a horizontal LinearLayout, and draws an
 * indicator bar along the bottom. setViewPager builds the tabs and installs TabPageChangeListener.
 * onDraw places the bar from currentPosition and currentPositionOffset, sliding it between
 * neighbouring tabs while a page is partly scrolled.
 */
package com.torvovel.theme.totalmeltdown.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvovel.theme.totalmeltdown.R;

/**
 * A tab for each page title of the pager, with an indicator under the current tab that follows
 * the pager's scroll; tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	LinearLayout tabsContainer;
	ViewPager pager;
	ViewPager.OnPageChangeListener pageListener;
	int currentPosition = 0;
	float currentPositionOffset = 0f;

	private final Paint indicatorPaint = new Paint();
	private final int indicatorHeight;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the tab row to at least the strip's width, so the weighted tabs share the full
		// width.
		setFillViewport(true);
		// Scroll views inherit ViewGroup's skip-drawing flag; clearing it lets onDraw run.
		setWillNotDraw(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		indicatorPaint.setColor(getResources().getColor(R.color.tab_indicator));
		indicatorHeight = getResources().getDimensionPixelSize(R.dimen.tab_indicator_height);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Replaces any page-change listener already set on the pager.
		pager.setOnPageChangeListener(new TabPageChangeListener(this));

		// Clearing first keeps a second call from adding a second set of tabs.
		tabsContainer.removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new TabClickListener(this, i));
			// Zero width with weight 1 gives each tab an equal share.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		// The pager must already have its adapter. The indicator starts under the pager's current
		// page.
		currentPosition = pager.getCurrentItem();
	}

	void scrollToChild(int position, int offset) {
		View tab = tabsContainer.getChildAt(position);
		// A position out of range gives no child and so no scroll.
		if (tab != null) {
			scrollTo(tab.getLeft() + offset, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = tabsContainer.getChildAt(currentPosition);
		if (tab == null) {
			return;
		}
		// Between two pages the indicator lies between their tabs, in step with the offset.
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = tabsContainer.getChildAt(currentPosition + 1);
		if (currentPositionOffset > 0f && next != null) {
			// With tabs at 0–100 and 100–200 and an offset of 0.25, left becomes 25 and right
			// becomes 125. On the last tab there is no next tab, and the bar stays put.
			left += currentPositionOffset * (next.getLeft() - left);
			right += currentPositionOffset * (next.getRight() - right);
		}
		// The bar covers the bottom indicatorHeight pixels of the strip.
		canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
	}
}
