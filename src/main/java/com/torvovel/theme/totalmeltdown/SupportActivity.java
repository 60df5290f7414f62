/*
 * Main screen with a navigation drawer that opens the other activities. On creation it starts a
 * Google Play license check, whose results come back on the UI thread through displayResult and
 * displayDialog. It also sets up a prompt manager and an icon pack helper, and runs a one-time
 * first-start task. Drawer rows map by index to class names that are loaded by reflection from
 * this package. Pressing back twice within three seconds finishes the activity. onCreate must run
 * first, because it creates the handler, license objects and drawer toggle that the other methods
 * use.
 */
package com.torvovel.theme.totalmeltdown;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;
import com.torvovel.theme.totalmeltdown.adapter.DrawerAdapter;
import com.torvovel.theme.totalmeltdown.rating.IconPackHelper;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import prompt.PromptManager;
import prompt.PromptType;

public class SupportActivity extends android.support.v7.app.ActionBarActivity implements AdapterView.OnItemClickListener {
	public Context context;

	/**
	 * Must keep the same order and length as drawerTitles, because one drawer position indexes
	 * both arrays. A name with no matching class in this package only logs a stack trace.
	 */
	private static final String[] activityClassNames = new String[] { "LauncherMain", "RequestActivity", "Wallpaper", "ShowMoreIcons", "AllIcons", "AboutTotalMeltdown" };
	private static final String[] drawerTitles = new String[] { "Apply Icons", "Request Missing Icons", "Wallpapers", "More Icons", "View All Icons", "Info" };

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;
	private View containerRoot;

	/**
	 * Created in onCreate on the UI thread, so runnables posted through it from license callbacks
	 * run on that thread.
	 */
	private Handler handler;

	// Posts the message to the UI thread
	void displayResult(final String message) {

		// DisplayResultRunnable does the actual display. This can be called from any thread once
		// onCreate has created the handler.
		handler.post(new DisplayResultRunnable(this, message));

	}

	// Posts the dialog state to the UI thread
	void displayDialog(final boolean retry) {
		handler.post(new ShowDialogRunnable(this, retry));
	}

	private LicenseCheckerCallback licenseCallback;
	private LicenseChecker licenseChecker;

	// Salt for the license obfuscator; use own random values
	private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	final void checkLicense() {
		// The indeterminate progress indicator is switched on before the asynchronous check
		// starts.
		setProgressBarIndeterminateVisibility(true);
		licenseChecker.checkAccess(licenseCallback);
		Log.e("LICENSE", "doCheck");
	
	}

	/*
	 * If the configuration changes and a license check is pending, the license
	 * is checked again.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Pass any configuration change to the drawer toggls
		drawerToggle.onConfigurationChanged(newConfig);

		SharedPreferences prefs = this.context.getSharedPreferences("meltdown", Context.MODE_PRIVATE);
		boolean closeApp = prefs.getBoolean("closeApp", false);

		if (needsLicenseCheck) {
			checkLicense();
		}
	}

	public boolean needsLicenseCheck = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* Start the handler part */
		handler = new Handler();
		context = this;

		String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		licenseCallback = new LicenseCallback(this);
		// The last argument is the app's Base64 public key, which LicenseChecker uses to verify
		// server responses.
		licenseChecker = new LicenseChecker(this, new ServerManagedPolicy(this, new AESObfuscator(SupportActivity.salt, getPackageName(), deviceId)), "MIIBIjANBgkqhkiG9w0UNANEIEGNSJ9GXIGTCxIAJLGSaYwSDcfOsw5Cf3drmJRNeJVr6eDi8N29NcxDkPJCDgSwZL/wFjzShDcGLuNBf3tSwjUPGRDSbbzUTgEq/igGLY8cwJnfjVtB0ij+KiwPOVx1WbCzSJY4NIHrPGFdrmaJUbPqZAFmOxOC/boo1ELbzTdKwhciDgQMJkRa6FMDdrulOq+zUPi1p21kg4L7CNfgSTZzkImeqeUdvif/fxKOyYOGTha6z3zo+WH/Vfb4b0cavWAmR9u6h1NAL7ABcsTTCJLbNwPK+Dzu0oi/TMsRA5v9VP2BrmfzES480VpOIofTSkreLsbbgzJrNge3060h/C2OmJVF7HcrLKUCvOEFqmWUDSWH");

		/* Call the license check (is done in the LicenseChecker part) */
		checkLicense();
		// The PromptManager instance is not kept; it is configured through static setters before
		// onLaunch.
		new PromptManager(this);
		PromptManager.setType(PromptType.DEFAULT);
		PromptManager.setIcon(R.drawable.ic_launcher);
		PromptManager.onLaunch();
		IconPackHelper.init(this);
		runFirstStartTasks();

		setContentView(R.layout.activitymain);

		// Navigation Drawer
		drawerLayout = (DrawerLayout) findViewById(R.id.container_drawer);
		drawerList = (ListView) findViewById(R.id.drawer_main);
		containerRoot = findViewById(R.id.container_root);
		drawerToggle = new DrawerToggle(this, this, drawerLayout, R.drawable.menu_button_blue, 0, 0);

		DrawerAdapter adapter = new DrawerAdapter(this, drawerTitles);
		drawerList.setAdapter(adapter);
		drawerList.setOnItemClickListener(this);
		drawerLayout.setDrawerListener(drawerToggle);

		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Calling syncState after the state is restored brings the toggle's indicator in line with
		// whether the drawer is open.
		drawerToggle.syncState();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 1 means a retryable failure, so the body and positive button switch to retry
		// text; any other id shows the buy variant. The dialog cannot be cancelled, so the user
		// must choose the positive button or quit.
		boolean bRetry = id == 1;

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this).setTitle(R.string.unlicensed_dialog_title).setMessage(bRetry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body).setCancelable(false).setPositiveButton(bRetry ? R.string.retry_button : R.string.buy_button, new MarketDialogListener(this, bRetry))
				.setNegativeButton(R.string.quit_button, new FinishDialogListener(this));

		return dialogBuilder.create();
	}

	/*
	 * Called when the menu item on top is first displayed
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/** when a menu item in the navigation drawer is clicked */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activityClassNames directly; for example, position 1 opens
		// RequestActivity.
		String className = activityClassNames[position];

		try {
			Class<?> tmpClass = Class.forName("com.torvovel.theme.totalmeltdown." + className);
			Intent intent = new Intent(this, tmpClass);
			startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// The drawer closes even when the class lookup failed.
		drawerLayout.closeDrawer(drawerList);
	}

	/* Called whenever we call invalidateOptionsMenu() */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// If the nav drawer is open, hide action items related to the content view
		boolean menuOpen = this.drawerLayout.isDrawerOpen(this.drawerList);
		// Both items are hidden while the drawer is open and shown otherwise.
		menu.findItem(R.id.action_delete).setVisible(!menuOpen);
		menu.findItem(R.id.action_settings).setVisible(!menuOpen);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Rebuilds the options menu, so that onPrepareOptionsMenu hides its items while the drawer is
	 * open.
	 */
	public void refresh() {
		invalidateOptionsMenu();
	}

	/* When a menu content element gets selected */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (this.drawerToggle.onOptionsItemSelected(item)) {
			// After the toggle handles the tap, an ActivityRefresher is posted to the drawer
			// layout, so it runs once the current event has finished.
			this.drawerLayout.post(new ActivityRefresher(this));
			return true;
		}

		switch (item.getItemId()) {
		// Both items are consumed with no further action.
		case R.id.action_delete:
			return true;
		case R.id.action_settings:
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

	}

	/**
	 * Shows the about dialog.
	 */
	public void showAboutDialog() {
		// A new dialog is built on each call, and its close button dismisses it through
		// DialogDismissListener.
		final Dialog dialog = new Dialog(SupportActivity.this, R.style.CustomDialogThemeAbout);
		dialog.setContentView(R.layout.about_icons_packs_dialog);

		Button closeAbout = (Button) dialog.findViewById(R.id.aboutClose);
		closeAbout.setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}

	boolean backPressedOnce = false;

	@Override
	public void onBackPressed() {
		// A press while the flag is still set finishes the activity. The first press only shows
		// the toast and sets the flag.
		if (backPressedOnce) {
			finish();
		} else {
			String close = "Press Back again to Exit.";
			Toast.makeText(this, close, Toast.LENGTH_SHORT).show();
			backPressedOnce = true;
			// ResetFlagRunnable is posted to run 3000 ms after the first press.
			new Handler().postDelayed(new ResetFlagRunnable(this), 3000);
		}
	}

	public void runFirstStartTasks() {
		// Uses the default shared preferences, not the "meltdown" file opened in
		// onConfigurationChanged.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		boolean previouslyStarted = prefs.getBoolean(getString(R.string.pref_previously_started), false);
		if (!previouslyStarted) {
			SharedPreferences.Editor editor = prefs.edit();
			// The flag is committed before MainLauncher starts. The task therefore runs at most
			// once while this preference is kept, even if it fails.
			editor.putBoolean(getString(R.string.pref_previously_started), true);
			editor.commit();
			// MainLauncher runs on a new plain thread, off the UI thread.
			new Thread(new MainLauncher(this)).start();
		}
	}
}
