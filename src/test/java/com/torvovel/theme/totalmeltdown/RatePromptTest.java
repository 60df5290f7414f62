/*
 * Drives the rate prompt through repeated launches of SupportActivity. The tests rig the prompt's
 * preferences, setting the first-launch time and the launch count, to sit below or at its
 * thresholds. launch() scans only the dialogs shown during one launch and picks the one with a
 * rate button. The tests then check that rating or declining dismisses the dialog and stops any
 * later prompt.
 */
package com.torvovel.theme.totalmeltdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prompt.PromptManager;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
	/**
	 * One day in milliseconds, used to backdate the first launch; four days is 345,600,000 ms.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(PromptManager.PREFS, 0);
	}

	/** Launches the app; returns the rate dialog that the launch showed, or null. */
	private static Dialog launch() {
		// ShadowDialog keeps every dialog shown in the test. Counting them first limits the scan
		// to dialogs this launch added.
		int shown = ShadowDialog.getShownDialogs().size();
		Robolectric.buildActivity(SupportActivity.class).setup();
		for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
			// A launch may show other dialogs; only the rate dialog has rate_button.
			if (dialog.findViewById(R.id.rate_button) != null) {
				return dialog;
			}
		}
		return null;
	}

	private static Dialog promptAfterFourLaunchesFourDaysAgo() {
		// Not the first start, so that no slideshow opens beside the store page.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pref_previously_started", true).commit();
		// A first launch four days back and a count of 4 put the next launch at the fifth since
		// the reset, the one the first test shows prompting.
		prefs().edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4 * DAY).putLong("launch_count", 4).commit();
		return launch();
	}

	@Test
	public void promptShowsOnceTheLaunchesAndTheDaysAreReached() {
		// Fresh preferences start the first-launch clock now, so six launches still prompt
		// nothing; the count alone does not trigger it.
		for (int i = 0; i < 6; i++) {
			assertNull("too soon after the first launch", launch());
		}
		// Backdating and zeroing the count leaves only the launch count holding the prompt back.
		prefs().edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4 * DAY).putLong("launch_count", 0).commit();
		for (int i = 0; i < 4; i++) {
			assertNull("too few launches", launch());
		}
		// After four quiet launches, this fifth one is the first to prompt.
		Dialog dialog = launch();
		assertTrue(dialog.isShowing());
		// Robolectric records the resource id a drawable came from, which proves the icon is the
		// app's launcher drawable.
		assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) dialog.findViewById(R.id.rate_icon)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void rateOpensTheStorePageAndEndsThePrompting() {
		Dialog dialog = promptAfterFourLaunchesFourDaysAgo();
		dialog.findViewById(R.id.rate_button).performClick();
		// getNextStartedActivity pops the intent recorded on the application, where the rate click
		// started the store page.
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.torvovel.theme.totalmeltdown", store.getDataString());
		assertFalse(dialog.isShowing());
		// Any later launch shows no rate dialog once the user has rated.
		assertNull(launch());
	}

	@Test
	public void noThanksResetsTheCountsAndEndsThePrompting() {
		Dialog dialog = promptAfterFourLaunchesFourDaysAgo();
		dialog.findViewById(R.id.no_thanks_button).performClick();
		// The -1 default makes a missing key fail, instead of passing as 0.
		assertEquals(0, prefs().getLong("launch_count", -1));
		assertTrue(prefs().getBoolean("dontshowagain", false));
		assertEquals("You will not be bothered again", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		assertNull(launch());
	}
}
