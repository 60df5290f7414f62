/*
 * Robolectric tests of SupportActivity's home screen. They cover the six tiles and drawer rows,
 * the licence dialog's Buy, Quit and Retry paths, and the licence recheck on rotation. They also
 * cover drawer navigation and the menu items it hides, tile scaling on press and release, the tile
 * fragments in a plain container, the about dialog, and the double Back exit. start builds the
 * activity through resume and consumes the first-start slideshow intent. Licence checks are
 * counted from LICENSE log lines, before and after an action.
 */
package com.torvovel.theme.totalmeltdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fragments.ZoomFragmentAbout;
import fragments.ZoomFragmentAllIcons;
import fragments.ZoomFragmentInfo;
import fragments.ZoomFragmentLauncher;
import fragments.ZoomFragmentRequest;
import fragments.ZoomFragmentWallpapers;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	private ActivityController<SupportActivity> controller;
	private SupportActivity activity;

	@Before
	public void start() throws Exception {
		// setup runs create, start, postCreate, resume and visible in that order.
		controller = Robolectric.buildActivity(SupportActivity.class).setup();
		activity = controller.get();
		// The first start opens the slideshow from another thread.
		TestSupport.waitFor(() -> shadowOf(activity).getNextStartedActivity() != null);
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Click handlers can post work, and idling the main looper runs it before the outcome is
		// checked.
		ShadowLooper.idleMainLooper();
	}

	private static long licenceChecks() {
		// Counts only "doCheck" lines. Tests compare counts across an action, since earlier checks
		// are already in the log.
		return ShadowLog.getLogsForTag("LICENSE").stream().filter(l -> l.msg.equals("doCheck")).count();
	}

	/** The options menu as the action bar shows it now. */
	private Menu menu() {
		// A fresh menu is created and then prepared, so item visibility reflects the drawer's
		// state at the time of the call.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	private AlertDialog licenceDialog() {
		// The latest alert dialog is taken to be the licence dialog and must still be showing.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void showsSixTilesAndTheDrawerRowsWithIcons() {
		int[] tiles = { R.id.image_view_launcher, R.id.image_view_new, R.id.image_view_wall, R.id.image_view_all_icons, R.id.image_view_info, R.id.image_view_about };
		for (int tile : tiles) {
			assertTrue(activity.findViewById(tile).isShown());
		}
		ListView drawer = (ListView) activity.findViewById(R.id.drawer_main);
		int[] icons = { R.drawable.icon_launcher, R.drawable.icon_new, R.drawable.icon_android, R.drawable.icons_more, R.drawable.all_icons, R.drawable.icon_about };
		// One drawer row per tile, each with its own icon resource, checked in row order.
		assertEquals(6, drawer.getCount());
		for (int i = 0; i < icons.length; i++) {
			View row = drawer.getAdapter().getView(i, null, drawer);
			ImageView icon = (ImageView) row.findViewById(R.id.icon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void refusedLicenceOffersBuyWhichOpensTheStoreAndFinishes() {
		AlertDialog dialog = licenceDialog();
		assertEquals(activity.getString(R.string.unlicensed_dialog_title), shadowOf(dialog).getTitle());
		assertEquals("Buy", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("Quit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

		// Buy opens this app's store page and finishes the activity.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://market.android.com/details?id=com.torvovel.theme.totalmeltdown", store.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void quitFinishes() {
		click(licenceDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refusalForRetryOffersRetryWhichChecksAgain() {
		// A refusal with this code, sent through LicenseCallback, changes the dialog's positive
		// button to Retry.
		new LicenseCallback(activity).dontAllow(291);
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = licenceDialog();
		assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());

		long checks = licenceChecks();
		// Retry logs exactly one more check. The dialog after it is the Buy dialog, and the
		// activity keeps running.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(checks + 1, licenceChecks());
		assertEquals("Buy", licenceDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void rotationChecksTheLicenceAgainOnlyWhenARecheckIsDue() {
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		long checks = licenceChecks();
		// A rotation on its own does not recheck; one more check runs only when needsLicenseCheck
		// is set.
		activity.onConfigurationChanged(landscape);
		assertEquals(checks, licenceChecks());
		activity.needsLicenseCheck = true;
		activity.onConfigurationChanged(landscape);
		assertEquals(checks + 1, licenceChecks());
	}

	@Test
	public void homeButtonOpensTheDrawerWhoseRowsStartTheirScreens() {
		ListView drawer = (ListView) activity.findViewById(R.id.drawer_main);
		android.support.v4.widget.DrawerLayout layout = (android.support.v4.widget.DrawerLayout) activity.findViewById(R.id.container_drawer);
		// Drawer rows in order, each paired with the screen it starts.
		Class<?>[] screens = { LauncherMain.class, RequestActivity.class, Wallpaper.class, ShowMoreIcons.class, AllIcons.class, AboutTotalMeltdown.class };
		for (int i = 0; i < screens.length; i++) {
			// The home item opens the drawer, and while it is open the delete and settings items
			// are hidden.
			assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
			TestSupport.settle(activity);
			assertTrue(layout.isDrawerOpen(drawer));
			assertFalse(menu().findItem(R.id.action_delete).isVisible());
			assertFalse(menu().findItem(R.id.action_settings).isVisible());

			// Clicking row i starts its screen, closes the drawer and shows the delete item again.
			drawer.performItemClick(drawer.getChildAt(i), i, i);
			TestSupport.settle(activity);
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertFalse(layout.isDrawerOpen(drawer));
			assertTrue(menu().findItem(R.id.action_delete).isVisible());
		}
	}

	private void touch(View tile, int action) {
		long now = SystemClock.uptimeMillis();
		// Sends the down or up event at (10, 10) inside the tile, with equal down and event times.
		tile.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	@Test
	public void pressedTileShrinksAndItsReleaseOpensTheScreen() {
		// Frames come every 16 ms, as on a screen, so the spring takes its time.
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		int[] tiles = { R.id.image_view_launcher, R.id.image_view_new, R.id.image_view_wall, R.id.image_view_all_icons, R.id.image_view_info };
		Class<?>[] screens = { LauncherMain.class, RequestActivity.class, Wallpaper.class, AllIcons.class, AboutTotalMeltdown.class };
		for (int i = 0; i < tiles.length; i++) {
			View tile = activity.findViewById(tiles[i]);
			touch(tile, MotionEvent.ACTION_DOWN);
			TestSupport.settle(activity);
			// While the press is held, the tile sits at half size, within 0.05.
			assertEquals(0.5f, tile.getScaleX(), 0.05f);

			touch(tile, MotionEvent.ACTION_UP);
			// Eleven frames of 16 ms advance 176 ms. No screen has started by then; after
			// settling, the screen has started and the tile is back to full size.
			for (int frame = 0; frame < 11; frame++) {
				ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			}
			assertNull(shadowOf(activity).getNextStartedActivity());
			TestSupport.settle(activity);
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertEquals(1f, tile.getScaleX(), 0.05f);
		}
	}

	@Test
	public void pausedTileNoLongerScales() {
		View tile = activity.findViewById(R.id.image_view_new);
		// After pause, a press leaves the scale at exactly 1, even a second later.
		controller.pause();
		touch(tile, MotionEvent.ACTION_DOWN);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(1f, tile.getScaleX(), 0f);
	}

	@Test
	public void tileFragmentsCanBeAddedToAContainer() {
		// A plain activity hosts each tile fragment, to check that it builds its view inside the
		// given container. commitNow adds each fragment at once.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout container = new FrameLayout(host);
		container.setId(View.generateViewId());
		host.setContentView(container);
		Fragment[] tiles = { new ZoomFragmentLauncher(), new ZoomFragmentRequest(), new ZoomFragmentWallpapers(), new ZoomFragmentAllIcons(), new ZoomFragmentInfo(), new ZoomFragmentAbout() };
		for (Fragment tile : tiles) {
			host.getFragmentManager().beginTransaction().add(container.getId(), tile).commitNow();
			assertSame(container, tile.getView().getParent());
		}
		// Six fragments give six children.
		assertEquals(6, container.getChildCount());
	}

	@Test
	public void aboutTileShowsTheAboutDialogWhoseButtonClosesIt() {
		View tile = activity.findViewById(R.id.image_view_about);
		touch(tile, MotionEvent.ACTION_DOWN);
		touch(tile, MotionEvent.ACTION_UP);
		// A second of idling lets the release run and the about dialog appear; its close button
		// then dismisses the dialog.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		about.findViewById(R.id.aboutClose).performClick();
		assertFalse(about.isShowing());
	}

	@Test
	public void backTwiceWithinThreeSecondsExits() {
		activity.onBackPressed();
		assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// Two seconds between presses is inside the exit window, so the second press finishes the
		// activity.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAfterThreeSecondsOnlyToastsAgain() {
		activity.onBackPressed();
		// After three seconds the second press only shows the toast again, which makes two toasts
		// and no finish.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
