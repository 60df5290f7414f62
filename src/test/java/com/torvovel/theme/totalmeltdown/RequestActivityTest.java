/*
 * Installs three launchable apps in Robolectric's package manager and opens RequestActivity. It
 * waits until the list adapter is set and the switcher shows the list, then measures and lays the
 * list out at 480x800 so row views exist to tap. The tests check the sort by label and the
 * toggling of selection by tap. They also check that sending zips the selected icons with an
 * appfilter.xml and hands the zip to an email chooser, or shows a toast when nothing is selected.
 */
package com.torvovel.theme.totalmeltdown;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.torvovel.theme.totalmeltdown.model.AppItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestActivityTest {
	private RequestActivity activity;
	private ListView list;

	/**
	 * Registers one app in two parts: a resolve entry answering launcher queries, and icon id 1
	 * resolving to an 8x8 bitmap. Together they let the activity load both the label and the icon.
	 */
	private static void install(String label, String packageName) {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		ResolveInfo info = new ResolveInfo();
		info.nonLocalizedLabel = label;
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = packageName + ".Main";
		// The icon id must match the one given to addDrawableResolution below; otherwise the icon
		// does not resolve.
		info.activityInfo.icon = 1;
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = packageName;
		// The entry comes back only for a MAIN intent in the LAUNCHER category.
		shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
		shadowOf(pm).addDrawableResolution(packageName, 1, new BitmapDrawable(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
	}

	@Before
	public void start() throws Exception {
		install("Zebra Mail", "com.zebra.mail");
		install("apple Notes", "com.apple.notes");
		install("Camera", "com.cam");
		activity = Robolectric.buildActivity(RequestActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.app_list);
		// Loading finishes after setup returns; waitFor sleeps and drains the looper, for five
		// seconds at most, until the adapter is attached and the list is the switcher's current
		// view.
		TestSupport.waitFor(() -> list.getAdapter() != null && activity.switcher.getCurrentView() == list);
		// A ListView creates no children until it is measured and laid out, so without this
		// getChildAt would return null.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
	}

	private void tap(int position) {
		// The position is also passed as the row id; performItemClick calls the item click
		// listener as a real tap would.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	@Test
	public void listsTheLaunchableAppsSortedByLabel() {
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			labels.add(((AppItem) list.getItemAtPosition(i)).getLabel());
		}
		// This app is launchable too.
		assertEquals(List.of("apple Notes", "Camera", "Total Meltdown", "Zebra Mail"), labels);
		// Row 1 is Camera in sorted order; its package text joins the package and activity names
		// with a slash.
		assertEquals("com.cam/com.cam.Main", ((android.widget.TextView) list.getChildAt(1).findViewById(R.id.TVappPackage)).getText().toString());
	}

	@Test
	public void tappingARowTogglesItsSelection() {
		// The same row view is kept, so its checkbox and background are read again after the
		// second tap.
		View row = list.getChildAt(1);
		tap(1);
		assertTrue(((CheckBox) row.findViewById(R.id.CBappSelect)).isChecked());
		assertTrue(((AppItem) list.getItemAtPosition(1)).isSelected());
		// A selected row gets a light blue card background; deselecting it returns the background
		// to white.
		assertEquals(Color.parseColor("#FFB3E5FC"), ((ColorDrawable) row.findViewById(R.id.card_bg).getBackground()).getColor());

		tap(1);
		assertFalse(((CheckBox) row.findViewById(R.id.CBappSelect)).isChecked());
		assertFalse(((AppItem) list.getItemAtPosition(1)).isSelected());
		assertEquals(Color.WHITE, ((ColorDrawable) row.findViewById(R.id.card_bg).getBackground()).getColor());
	}

	@Test
	public void sendZipsTheSelectedAppsAndOffersThemToAnEmailApp() throws Exception {
		// By the sort order checked above, positions 0 and 3 are apple Notes and Zebra Mail.
		tap(0);
		tap(3);
		activity.findViewById(R.id.request_send).performClick();
		// Zipping and sending finish after the click returns; requestSent is set once they are
		// done.
		TestSupport.waitFor(() -> activity.requestSent);

		// listFiles returns null when the directory is missing, so this line also requires zipPath
		// to exist; exactly one zip is expected.
		File[] zips = new File(RequestActivity.zipPath).listFiles();
		assertEquals(1, zips.length);
		try (ZipFile zip = new ZipFile(zips[0])) {
			// Each icon is stored under its package name plus .png.
			assertTrue(zip.getEntry("com.apple.notes.png") != null);
			assertTrue(zip.getEntry("com.zebra.mail.png") != null);
			String appfilter = new String(zip.getInputStream(zip.getEntry("appfilter.xml")).readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(appfilter.contains("<item component=\"ComponentInfo{com.apple.notes/com.apple.notes.Main}\" drawable=\"com.apple.notes\"/>"));
			assertTrue(appfilter.contains("ComponentInfo{com.zebra.mail/com.zebra.mail.Main}"));
			// Camera was not selected, so it must appear nowhere in appfilter.xml.
			assertFalse(appfilter.contains("com.cam"));
		}
		// The working files under requestPath are gone once the zip is built.
		assertFalse(new File(RequestActivity.requestPath).exists());

		// The email is wrapped in a chooser: ACTION_CHOOSER carries the ACTION_SEND intent in
		// EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals(Uri.fromFile(zips[0]), email.getParcelableExtra(Intent.EXTRA_STREAM));
		assertArrayEquals(new String[] { "iconrequest@example.com" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Total Meltdown icon request", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body lists the selected labels in list order, each ending with a newline.
		assertEquals("Please add icons for these apps:\napple Notes\nZebra Mail\n", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sendWithNoneSelectedToastsAndWritesNoZip() throws Exception {
		activity.findViewById(R.id.request_send).performClick();
		// The toast can come after the click returns, so it is waited for rather than read at
		// once.
		TestSupport.waitFor(() -> "No apps selected".equals(ShadowToast.getTextOfLatestToast()));
		// zipPath must exist and stay empty; a null listing would fail with NullPointerException.
		assertEquals(0, new File(RequestActivity.zipPath).listFiles().length);
		assertFalse(activity.requestSent);
	}
}
