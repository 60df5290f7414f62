/*
 * Builds SupportActivity through its full setup and drains the main looper. It then prints the
 * title, any showing alert dialog with its two button labels, the six tile labels and every drawer
 * row. Finally it draws the window into a bitmap, paints a showing dialog centred on top, and
 * writes the result as a PNG. The dialog is looked up once, and its state is reused for both the
 * printout and the drawing.
 */
package com.torvovel.theme.totalmeltdown;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the phone's launcher would: SupportActivity, then the main looper runs. Prints
 * what the screen shows and saves it to target/launch.png. Run it with
 * mvn test -Dtest=LaunchApp (it is named so that a plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
		// Runs the work posted during setup, so dialogs and views queued there exist before
		// anything is read.
		ShadowLooper.idleMainLooper();

		System.out.println("== " + activity.getTitle());
		// getLatestDialog returns null when no dialog was shown, and isShowing screens out one
		// already dismissed, so both checks guard every use of the dialog.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + org.robolectric.Shadows.shadowOf(dialog).getTitle() + " ["
					+ dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
					+ dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
		}
		int[] tiles = { R.id.image_view_launcher, R.id.image_view_new, R.id.image_view_wall, R.id.image_view_all_icons, R.id.image_view_info, R.id.image_view_about };
		for (int id : tiles) {
			// Each tile is cast to TextView to read its label; a tile of another view type would
			// throw ClassCastException here.
			System.out.println("Tile: " + ((TextView) activity.findViewById(id)).getText());
		}
		ListView drawer = (ListView) activity.findViewById(R.id.drawer_main);
		for (int i = 0; i < drawer.getCount(); i++) {
			System.out.println("Drawer row: " + drawer.getItemAtPosition(i));
		}

		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; createBitmap throws when the width or
		// height is zero, so the window must already be laid out by setup.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		if (dialog != null && dialog.isShowing()) {
			View dialogView = dialog.getWindow().getDecorView();
			// The dialog has its own window outside the activity's decor, so it is drawn
			// separately. Shifting by half the size difference centres it: a 480x800 screen and a
			// 400x300 dialog give an offset of (40, 250).
			canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
			dialogView.draw(canvas);
		}
		// The relative path resolves against the working directory; FileOutputStream throws if the
		// target directory is absent.
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/launch.png");
	}
}
