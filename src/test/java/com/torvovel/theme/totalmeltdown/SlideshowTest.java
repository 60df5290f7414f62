/*
 * Checks the slideshow. Only the first SupportActivity launch starts ViewPagerMainActivity; a
 * second launch does not. The pager advances every three seconds and wraps from the third slide
 * back to the first. Tapping the premium text finishes the activity and posts a usage message that
 * the local log server must record.
 */
package com.torvovel.theme.totalmeltdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

	@Test
	public void onlyTheFirstStartOpensTheSlideshow() throws Exception {
		SupportActivity first = Robolectric.buildActivity(SupportActivity.class).setup().get();
		// The slideshow starts after setup returns, so the test waits until a started intent is
		// recorded.
		TestSupport.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
		assertEquals(ViewPagerMainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

		SupportActivity second = Robolectric.buildActivity(SupportActivity.class).setup().get();
		// Sleeping and then draining the looper gives a late start its chance before the test
		// asserts that none came.
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(second).getNextStartedActivity());
	}

	@Test
	public void slidesMoveOnEveryThreeSecondsAndStartOverAfterTheLast() {
		ViewPagerMainActivity activity = Robolectric.buildActivity(ViewPagerMainActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(0, pager.getCurrentItem());
		// FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>; the slide
		// image is the first child of page 0's view.
		ImageView slide = (ImageView) ((android.view.ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView()).getChildAt(0);
		assertEquals(R.drawable.slide_1, shadowOf(slide.getDrawable()).getCreatedFromResId());

		// At 2900 ms the slide is unchanged; 100 ms more reaches 3000 and moves it to 1.
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertEquals(0, pager.getCurrentItem());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(1, pager.getCurrentItem());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(2, pager.getCurrentItem());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// The next tick after slide 2 returns to 0, so there are three slides.
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void premiumTextLogsAndClosesTheSlideshow() throws Exception {
		// The server starts, and the log URL property is set, before the activity is built, so the
		// upload goes to the server.
		TestSupport.logServer();
		ViewPagerMainActivity activity = Robolectric.buildActivity(ViewPagerMainActivity.class).setup().get();
		activity.findViewById(R.id.textView3).performClick();
		assertTrue(activity.isFinishing());
		// The upload is asynchronous; logged matches the whole message followed by a newline in
		// the log file.
		TestSupport.waitFor(() -> {
			try {
				return TestSupport.logged("{\"msg\":\"User installed app premium\"}");
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}
}
