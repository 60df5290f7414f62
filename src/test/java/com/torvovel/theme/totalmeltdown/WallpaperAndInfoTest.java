/*
 * Covers three small screens. Wallpaper shows its first image, then the one whose thumbnail is
 * tapped. The about screen shows about_text and finishes when closed. ShowMoreIcons opens a store
 * search and finishes at once.
 */
package com.torvovel.theme.totalmeltdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAndInfoTest {

	/**
	 * Returns the resource id the shown bitmap was decoded from, or 0 while nothing is shown.
	 * Because resource ids are never 0, waitFor keeps polling until the image arrives.
	 */
	private static int shownWallpaper(Wallpaper activity) {
		BitmapDrawable shown = (BitmapDrawable) activity.imageView.getDrawable();
		return shown == null ? 0 : shadowOf(shown.getBitmap()).getCreatedFromResId();
	}

	@Test
	public void showsTheFirstWallpaperAndThePickedOne() throws Exception {
		Wallpaper activity = Robolectric.buildActivity(Wallpaper.class).setup().get();
		// The image appears after setup returns, so the test polls for wall_1 instead of reading
		// it at once.
		TestSupport.waitFor(() -> shownWallpaper(activity) == R.drawable.wall_1);

		ViewGroup thumbnails = (ViewGroup) activity.findViewById(R.id.wallpaper_thumbs);
		assertEquals(3, thumbnails.getChildCount());
		thumbnails.getChildAt(1).performClick();
		TestSupport.waitFor(() -> shownWallpaper(activity) == R.drawable.wall_2);
		// currentBitmap must be the very bitmap on screen, not merely an equal one.
		assertEquals(activity.currentBitmap, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());
	}

	@Test
	public void infoScreenShowsItsTextAndCloses() {
		AboutTotalMeltdown activity = Robolectric.buildActivity(AboutTotalMeltdown.class).setup().get();
		// The about text is the first child of the close button's parent.
		TextView text = (TextView) ((ViewGroup) activity.findViewById(R.id.aboutClose).getParent()).getChildAt(0);
		assertEquals(activity.getString(R.string.about_text), text.getText().toString());
		activity.findViewById(R.id.aboutClose).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreIconsOpensTheStoreAndCloses() {
		ShowMoreIcons activity = Robolectric.buildActivity(ShowMoreIcons.class).setup().get();
		// ShowMoreIcons starts the store intent during setup, so it is already recorded here.
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=com.torvovel.theme", store.getDataString());
		assertTrue(activity.isFinishing());
	}
}
