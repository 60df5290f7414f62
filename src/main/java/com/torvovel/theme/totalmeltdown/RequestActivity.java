/*
 * Collects every launchable activity, sorts and lists it so the user can pick apps to request
 * icons for, and starts RequestEmailThread on Send. onCreate sets the static context and the two
 * storage paths before it starts RequestLoadTask. collectApps replaces the static appList,
 * prepareApps sorts it, and showAppList binds a given list to the list view. deleteDirectory and
 * zipDirectory are static file helpers that walk a folder tree recursively.
 */
package com.torvovel.theme.totalmeltdown;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.torvovel.theme.totalmeltdown.model.AppItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Lists the launchable apps so the user can pick those missing an icon; Send hands the picked
 * apps to RequestEmailThread. The switcher shows a loading view until RequestLoadTask is done.
 */
public class RequestActivity extends Activity implements View.OnClickListener {

	/**
	 * These fields are static, so they are shared by every instance and reachable without one;
	 * each onCreate overwrites them.
	 */
	static Context context;
	/**
	 * Holds AppItem objects; collectApps swaps in a new list rather than adding to this one.
	 */
	static ArrayList appList = new ArrayList();
	static String requestPath;
	static String zipPath;

	RequestHandler handler;
	Typeface typeface;
	ViewSwitcher switcher;
	boolean requestSent = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Both paths hang off the external storage root, as <root>/TotalMeltdown/Request and
		// <root>/TotalMeltdown/RequestZip.
		String base = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TotalMeltdown";
		requestPath = base + "/Request";
		zipPath = base + "/RequestZip";
		handler = new RequestHandler(this);

		setContentView(R.layout.request);
		switcher = (ViewSwitcher) findViewById(R.id.request_switcher);
		findViewById(R.id.request_send).setOnClickListener(this);

		// Started last, once the layout and the static fields are in place; it takes no string
		// arguments.
		new RequestLoadTask(this).execute(new String[0]);
	}

	@Override
	public void onClick(View view) {
		// Each click starts a fresh thread, so two taps start two threads.
		new RequestEmailThread(this).start();
	}

	/**
	 * Rows use request_item_list; request_item_grid is the layout for a grid of the same items.
	 */
	boolean isListMode() {
		// Always true, so the list-row layout is the one used.
		return true;
	}

	/**
	 * Reads every launchable activity as an unselected AppItem with the component
	 * "package/activity".
	 */
	void collectApps() {
		PackageManager pm = getPackageManager();
		// MAIN with LAUNCHER matches the activities that launchers show. Each match becomes its
		// own item, so a package with two such activities gives two items.
		Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ArrayList apps = new ArrayList();
		for (ResolveInfo info : pm.queryIntentActivities(launchable, 0)) {
			// The component joins package and class with a slash: package com.example with
			// activity com.example.Main gives com.example/com.example.Main. Every item starts
			// unselected.
			apps.add(new AppItem(info.loadLabel(pm).toString(), info.activityInfo.packageName + "/" + info.activityInfo.name, info.loadIcon(pm), false));
		}
		// The finished list replaces appList in one assignment, so appList is never seen half
		// filled.
		appList = apps;
	}

	void prepareApps() {
		// Sorts appList in place with LabelComparator, so it must run after collectApps has
		// replaced the list.
		Collections.sort(appList, new LabelComparator(this));
	}

	void showAppList(ArrayList apps) {
		ListView listView = (ListView) findViewById(R.id.app_list);
		// Binds the given list, which need not be appList, with the list-row layout; item clicks
		// go to RequestItemClickListener.
		listView.setAdapter(new AppListAdapter(this, this, R.layout.request_item_list, apps));
		listView.setOnItemClickListener(new RequestItemClickListener(this));
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Works depth first: children are deleted before their folder, because File.delete fails on a
	 * folder that is not empty. listFiles gives null for a plain file, which is then deleted
	 * directly.
	 */
	static void deleteDirectory(File path) {
		File[] files = path.listFiles();
		if (files != null) {
			for (File file : files) {
				deleteDirectory(file);
			}
		}
		path.delete();
	}

	/**
	 * Writes the files of directory into zipFile; with recursive set, its sub-folders go in too.
	 */
	static void zipDirectory(String directory, boolean recursive, String zipFile) {
		// try-with-resources closes the stream, which finishes the zip. An IOException is only
		// printed, so the caller gets no signal and the zip file may be partial.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
			// An empty prefix names top-level files by their bare names.
			addToZip(zip, new File(directory), "", recursive);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void addToZip(ZipOutputStream zip, File folder, String prefix, boolean recursive) throws IOException {
		byte[] buffer = new byte[8192];
		for (File file : folder.listFiles()) {
			if (file.isDirectory()) {
				if (recursive) {
					// Entries from sub-folders carry their path from the zipped folder: a.png in
					// folder sub becomes sub/a.png.
					addToZip(zip, file, prefix + file.getName() + "/", true);
				}
				// Folders never get entries of their own; with recursive off, they and their
				// contents are left out.
				continue;
			}
			zip.putNextEntry(new ZipEntry(prefix + file.getName()));
			try (FileInputStream in = new FileInputStream(file)) {
				int read;
				// read returns -1 at the end of the file, which ends the copy. Each chunk is
				// written with its own length, so a shorter last chunk adds no stale buffer bytes.
				while ((read = in.read(buffer)) > 0) {
					zip.write(buffer, 0, read);
				}
			}
			zip.closeEntry();
		}
	}
}
