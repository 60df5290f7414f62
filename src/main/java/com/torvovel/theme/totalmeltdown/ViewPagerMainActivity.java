/*
 * Full-screen activity with no title bar that shows SlidePagerAdapter pages in an
 * AutoScrollViewPager. The pager advances on its own and wraps around. A text view opens
 * PremiumClickListener when tapped.
 */
package com.torvovel.theme.totalmeltdown;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import viewpager.SlidePagerAdapter;
import viewpager.autoscroll.AutoScrollViewPager;

public class ViewPagerMainActivity extends FragmentActivity {

	private AutoScrollViewPager pager;
	SlidePagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		// requestWindowFeature must run before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// ACTION BAR HIDDEN!!!
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.viewpager_layout);
		
		pagerAdapter = new SlidePagerAdapter(getSupportFragmentManager());

		pager =  (AutoScrollViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		// Pages change automatically every 3000 ms. Scroll duration factor 12 stretches each page
		// animation, and setCycle(true) lets the pager wrap from the last page back to the first.
		pager.setInterval(3000);
		pager.startAutoScroll();
		pager.setScrollDurationFactor(12);
		pager.setCycle(true);

	    TextView premiumText = (TextView)findViewById(R.id.textView3);
	    premiumText.setOnClickListener(new PremiumClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
