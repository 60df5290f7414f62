/*
 * Robolectric tests of the AllIcons pager and the Icons picker. They check the tab titles and each
 * page's drawable ids, the bitmap the picker returns, and the content uri an AllIcons tap returns
 * along with the bytes its provider serves. A layout check confirms that no two grid cells
 * overlap. The helpers reach each page's grid through the fragment tags that FragmentPagerAdapter
 * assigns.
 */
package com.torvovel.theme.totalmeltdown;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllIconsTest {

	private static int[] icons(GridView grid) {
		// Reads every adapter item as an Integer drawable id, which holds for the AllIcons pages;
		// the picker's items are bitmaps.
		int[] ids = new int[grid.getAdapter().getCount()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = (Integer) grid.getAdapter().getItem(i);
		}
		return ids;
	}

	private static GridView page(AllIcons activity, int index) {
		// FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + item id. The
		// item id defaults to the position, so index selects the page.
		return (GridView) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView().findViewById(R.id.icon_grid);
	}

	private static LinearLayout tabs(AllIcons activity) {
		// The strip's only child is the LinearLayout that holds the tabs.
		return (LinearLayout) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
	}

	@Test
	public void showsLatestAndAllTabsWithTheirIcons() {
		AllIcons activity = Robolectric.buildActivity(AllIcons.class).setup().get();
		LinearLayout tabs = tabs(activity);
		assertEquals("LATEST", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("ALL", ((TextView) tabs.getChildAt(1)).getText().toString());

		// Page 0 holds two ids and page 1 six, each compared in order.
		assertArrayEquals(new int[] { R.drawable.ic_music, R.drawable.ic_settings }, icons(page(activity, 0)));
		// ic_clock is listed but has no drawable.
		assertArrayEquals(new int[] { R.drawable.ic_browser, R.drawable.ic_camera, R.drawable.ic_mail, R.drawable.ic_music, R.drawable.ic_phone, R.drawable.ic_settings }, icons(page(activity, 1)));
	}

	@Test
	public void pickerReturnsTheTappedIconsBitmap() {
		// The test first checks that the launcher pick action resolves to Icons, then builds the
		// activity with that intent.
		Intent pick = new Intent("org.adw.launcher.icons.ACTION_PICK_ICON");
		assertEquals(Icons.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(pick, 0).activityInfo.name);
		Icons activity = Robolectric.buildActivity(Icons.class, pick).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.icon_grid);
		// Position 1 is the second icon, ic_camera; the view argument can be null here.
		grid.performItemClick(null, 1, 1);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Bitmap icon = shadowOf(activity).getResultIntent().getParcelableExtra("icon");
		// Robolectric records the resource a bitmap was created from, which ties the returned
		// bitmap to the tapped icon.
		assertEquals(R.drawable.ic_camera, shadowOf(icon).getCreatedFromResId());
		assertTrue(activity.isFinishing());
	}

	/** Opens the tab, taps the icon, and checks the uri that comes back and the bytes behind it. */
	private static void tapReturnsTheIconsUri(int tab, int position, int drawable) throws Exception {
		AllIcons activity = Robolectric.buildActivity(AllIcons.class).setup().get();
		tabs(activity).getChildAt(tab).performClick();
		// Runs the work queued by the tab click, so the pager shows that page before its grid is
		// used.
		shadowOf(Looper.getMainLooper()).idle();
		page(activity, tab).performItemClick(null, position, position);

		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Uri uri = shadowOf(activity).getResultIntent().getData();
		// The uri is the provider authority followed by the drawable's resource id.
		assertEquals("content://com.torvovel.theme.totalmeltdown.utils.IconProvider/" + drawable, uri.toString());
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		byte[] expected;
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(drawable)) {
			expected = in.readAllBytes();
		}
		try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r");
				InputStream in = fd.createInputStream()) {
			// Reads exactly the descriptor's length and compares it with the raw resource, so the
			// provider must serve the drawable's bytes unchanged.
			assertArrayEquals(expected, in.readNBytes((int) fd.getLength()));
		}
		// An id the test does not expect to name a drawable yields null rather than a descriptor.
		assertNull(resolver.openAssetFileDescriptor(Uri.parse("content://" + uri.getAuthority() + "/12345"), "r"));
	}

	@Test
	public void tappingAnIconReturnsItsUriWhichTheProviderServes() throws Exception {
		// Tab 1 lists browser, camera, mail and so on, so position 2 is ic_mail. On tab 0,
		// position 1 is ic_settings.
		tapReturnsTheIconsUri(1, 2, R.drawable.ic_mail);
		tapReturnsTheIconsUri(0, 1, R.drawable.ic_settings);
	}

	private static void assertNoCellsOverlap(GridView grid) {
		// At least two cells must be laid out, or the pairwise check would pass with nothing to
		// compare.
		assertTrue(grid.getChildCount() > 1);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View a = grid.getChildAt(i);
			for (int j = i + 1; j < grid.getChildCount(); j++) {
				View b = grid.getChildAt(j);
				// Rect.intersects is strict, so cells that only share an edge pass.
				assertFalse(i + " overlaps " + j, Rect.intersects(new Rect(a.getLeft(), a.getTop(), a.getRight(), a.getBottom()), new Rect(b.getLeft(), b.getTop(), b.getRight(), b.getBottom())));
			}
		}
	}

	@Test
	public void iconsInTheGridsAndThePickerDoNotOverlap() {
		AllIcons activity = Robolectric.buildActivity(AllIcons.class).setup().get();
		// Idling lets the pages lay out their cells before their positions are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertNoCellsOverlap(page(activity, 0));
		assertNoCellsOverlap(page(activity, 1));

		GridView picker = (GridView) Robolectric.buildActivity(Icons.class).setup().get().findViewById(R.id.icon_grid);
		shadowOf(Looper.getMainLooper()).idle();
		// Every picker item must have a laid-out cell, so all the icons fit in the grid at once.
		assertEquals(picker.getAdapter().getCount(), picker.getChildCount());
		assertNoCellsOverlap(picker);
	}
}
