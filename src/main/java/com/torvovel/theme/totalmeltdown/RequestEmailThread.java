/*
 * Background thread that packs the user's selected apps into an icon request and hands it to an
 * email app. It resets the request and zip folders named by RequestActivity's static paths, then
 * writes one PNG per selected app and an appfilter.xml. It zips the request folder, deletes that
 * folder and starts a send chooser with the zip attached. It reads RequestActivity.appList and
 * reports back through the activity's handler: message 0 when nothing is selected, 1 when no app
 * can handle the send.
 */
package com.torvovel.theme.totalmeltdown;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.torvovel.theme.totalmeltdown.model.AppItem;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class RequestEmailThread extends Thread {
	final RequestActivity activity;

	RequestEmailThread(RequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int selectedCount = 0;

		// clear the zip folder and create folders if not exists
		File folder = new File(RequestActivity.requestPath);
		File zipFolder = new File(RequestActivity.zipPath + "/");
		// The old zip folder is removed before the folders are recreated, so only this run's
		// archive remains in it.
		RequestActivity.deleteDirectory(zipFolder);
		folder.mkdirs();
		zipFolder.mkdirs();

		ArrayList currentApps = RequestActivity.appList;

		// apps selected add to email
		StringBuilder emailAddStr = new StringBuilder();
		StringBuilder appfilter = new StringBuilder();

		emailAddStr.append(this.activity.getString(R.string.request_email_text));

		for (int i = 0; i < currentApps.size(); i++)
			if (((AppItem) currentApps.get(i)).isSelected()) {
				emailAddStr.append(((AppItem) currentApps.get(i)).getLabel() + "\n");

				// Each entry is an XML comment holding the label, followed by an item that maps
				// the component to a drawable named after its package part (the text before the
				// first slash). For example, component "com.example.app/.Main" gives drawable
				// "com.example.app".
				appfilter.append("<!-- " + ((AppItem) currentApps.get(i)).getLabel() + " -->\n" + "<item component=\"ComponentInfo{" + ((AppItem) currentApps.get(i)).getComponent() + "}\" drawable=\""
						+ ((AppItem) currentApps.get(i)).getComponent().split("/")[0] + "\"" + "/>\n");
				// Expects the app icon to be a BitmapDrawable; any other drawable type throws
				// ClassCastException at this cast.
				Bitmap bitmap = ((BitmapDrawable) ((AppItem) currentApps.get(i)).getIcon()).getBitmap();

				// The PNG is named after the package part, the same name written as the drawable
				// in appfilter. Apps from one package therefore write to one file. A write failure
				// is swallowed, and the app is still counted as selected.
				try (FileOutputStream out = new FileOutputStream(RequestActivity.requestPath + "/" + ((AppItem) currentApps.get(i)).getComponent().split("/")[0] + ".png")) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
				} catch (FileNotFoundException e) {
					// File cannot be created for some reason
				} catch (IOException e) {
				}

				selectedCount += 1;
			}

		// This check runs only after the loop, so the folders have already been reset even when
		// nothing is selected.
		if (selectedCount == 0) {
			// no apps selected - abort
			this.activity.handler.sendEmptyMessage(0);
			return;
		}

		try (FileWriter writer = new FileWriter(RequestActivity.requestPath + "/appfilter.xml");
				BufferedWriter out = new BufferedWriter(writer)) {

			out.write(appfilter.toString());

		} catch (Exception e) {
			// If appfilter.xml cannot be written, the thread stops without zipping, sending or
			// messaging the handler.
			return;
		}
		// The archive name is a timestamp of year, month and day, then the hour on a 12-hour clock
		// (hh, no AM/PM marker), minutes and seconds.
		String zipName = new SimpleDateFormat("yyyyMMdd_hhmmss").format(new Date());
		RequestActivity.zipDirectory(RequestActivity.requestPath, true, RequestActivity.zipPath + "/" + zipName + ".zip");

		// The unzipped request folder is deleted only after the zip is built. The zip itself stays
		// so the email app can read it.
		RequestActivity.deleteDirectory(folder);

		// Send email
		Intent i = new Intent("android.intent.action.SEND");
		i.setType("application/zip");

		String[] recipient = { this.activity.getString(R.string.request_email_addr) };

		Uri uri = Uri.parse("file://" + RequestActivity.zipPath + "/" + zipName + ".zip");

		i.putExtra("android.intent.extra.STREAM", uri);
		i.putExtra("android.intent.extra.EMAIL", recipient);
		i.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.request_email_subject));
		i.putExtra("android.intent.extra.TEXT", emailAddStr.toString());
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try {
			this.activity.startActivity(Intent.createChooser(i, "Send Email"));
			// requestSent is set as soon as the chooser starts, not when mail is actually sent.
			this.activity.requestSent = true;
		} catch (ActivityNotFoundException ex) {
			this.activity.handler.sendEmptyMessage(1);
		}
	}
}
