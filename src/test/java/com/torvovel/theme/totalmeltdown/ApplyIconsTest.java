/*
 * Robolectric tests of LauncherMain's launcher grid. It must show nine entries marked installed or
 * not. A tap on an installed launcher starts its apply intent and logs the choice through
 * JsonUploadTask, and a tap on a missing one opens its store page with a toast. Cancel finishes
 * the screen. Each test starts with TestSupport.logServer and a package manager where only
 * com.teslacoilsw.launcher is installed.
 */
package com.torvovel.theme.totalmeltdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.ServerSocket;

import com.torvovel.theme.totalmeltdown.network.JsonUploadTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyIconsTest {
	private PackageManager pm;
	private LauncherMain activity;
	private GridView grid;

	@Before
	public void start() throws Exception {
		TestSupport.logServer();
		pm = RuntimeEnvironment.getApplication().getPackageManager();
		PackageInfo nova = new PackageInfo();
		nova.packageName = "com.teslacoilsw.launcher";
		// The only installed package, which makes row 1 the only row reported installed.
		shadowOf(pm).installPackage(nova);
		// Only activities that the package manager knows can be started.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity = Robolectric.buildActivity(LauncherMain.class).setup().get();
		grid = (GridView) activity.findViewById(R.id.grid);
	}

	private void handles(Intent intent) {
		// Registers a made-up activity for the intent, so startActivity goes through while
		// activity checks are on; the package and class names are arbitrary.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.other";
		info.activityInfo.name = "com.other.Main";
		shadowOf(pm).addResolveInfoForIntent(intent, info);
	}

	@Test
	public void gridShowsTheNineLaunchersAndWhichAreInstalled() {
		assertEquals(9, grid.getAdapter().getCount());
		// Position 1 is the installed launcher: it has the installed text and colour, and its
		// image has no colour filter.
		TextView status = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.txtInstalled);
		assertEquals("Installed", status.getText().toString());
		assertEquals(0xFF2E7D32, status.getCurrentTextColor());
		assertNull(((ImageView) ((android.view.View) status.getParent()).findViewById(R.id.list_image)).getColorFilter());

		// Every other position shows the not-installed text and colour, with a colour filter on
		// its image.
		for (int position : new int[] { 0, 2, 3, 4, 5, 6, 7, 8 }) {
			android.view.View row = grid.getAdapter().getView(position, null, grid);
			assertEquals("Not installed", ((TextView) row.findViewById(R.id.txtInstalled)).getText().toString());
			assertEquals(0xFFC62828, ((TextView) row.findViewById(R.id.txtInstalled)).getCurrentTextColor());
			assertNotNull(((ImageView) row.findViewById(R.id.list_image)).getColorFilter());
		}
	}

	@Test
	public void tappingAnInstalledLauncherAppliesTheIconsAndLogsIt() throws Exception {
		// Without this resolve info, the apply intent would be refused under the activity checks
		// set in start.
		handles(new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME").setPackage("com.teslacoilsw.launcher"));
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent apply = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
		// The extra gives the launcher this app's package name.
		assertEquals("com.torvovel.theme.totalmeltdown", apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
		// The log is checked through TestSupport.waitFor instead of once, because the upload does
		// not finish within the click.
		TestSupport.waitFor(() -> {
			try {
				return TestSupport.logged("{\"msg\":\"Nova\"}");
			} catch (Exception e) {
				// The lambda cannot throw checked exceptions, so a failure is rethrown as an
				// AssertionError, which fails the test.
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void uploadTaskParsesTheServersAnswerAndSurvivesNone() throws Exception {
		JSONObject json = new JSONObject().put("msg", "Apex");
		// get blocks until the task's result is ready. The answer's msg is "received " followed by
		// the JSON that was sent.
		JSONObject answer = (JSONObject) new JsonUploadTask().execute(json).get();
		assertEquals("received {\"msg\":\"Apex\"}", answer.getString("msg"));
		// Plus, ampersand and percent signs must reach the server unchanged for the echo to match.
		JSONObject signs = new JSONObject().put("msg", "a+b & 100%");
		assertEquals("received " + signs, ((JSONObject) new JsonUploadTask().execute(signs).get()).getString("msg"));

		// With no server to answer, the failure is only logged.
		String url = System.getProperty("totalmeltdown.log.url");
		int port;
		// Port 0 asks the system for a free port. The socket closes at the end of the block, so
		// nothing listens there and the upload is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// Points the upload at that port for this call only; finally restores the previous value,
		// so later tests use the log server again.
		System.setProperty("totalmeltdown.log.url", "http://127.0.0.1:" + port + "/");
		try {
			assertNull(new JsonUploadTask().execute(json).get());
		} finally {
			System.setProperty("totalmeltdown.log.url", url);
		}
	}

	@Test
	public void tappingAMissingLauncherOpensItsStorePage() {
		handles(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.anddoes.launcher")));
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals("market://details?id=com.anddoes.launcher", shadowOf(activity).getNextStartedActivity().getDataString());
		// The toast names the launcher at position 0.
		assertEquals("Apex Launcher is not installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelCloses() {
		activity.findViewById(R.id.btnCancel).performClick();
		assertTrue(activity.isFinishing());
	}
}
