/*
 * Builds a row of thumbnails from the drawable names in R.array.wallpapers. A chosen position goes
 * to a fresh WallpaperLoadTask, after the one before it is cancelled. Each thumbnail's tag is its
 * index in wallpaperIds, which onClick reads back.
 */
package com.torvovel.theme.totalmeltdown;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Wallpapers named in R.array.wallpapers: a row of thumbnails, and the picked one shown large by
 * WallpaperLoadTask. The first wallpaper shows on opening.
 */
public class Wallpaper extends Activity implements View.OnClickListener {

	/**
	 * Drawable ids of the thumbnails, in the same order as their tags.
	 */
	ArrayList wallpaperIds = new ArrayList();
	ImageView imageView;
	Bitmap currentBitmap;
	WallpaperLoadTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper);
		imageView = (ImageView) findViewById(R.id.wallpaper_image);

		Resources res = getResources();
		LinearLayout thumbnails = (LinearLayout) findViewById(R.id.wallpaper_thumbs);
		int size = res.getDimensionPixelSize(R.dimen.allapps_icon_preview);
		for (String name : res.getStringArray(R.array.wallpapers)) {
			// getIdentifier returns 0 for a name with no drawable, and such names are skipped.
			int id = res.getIdentifier(name, "drawable", getPackageName());
			if (id != 0) {
				ImageView thumbnail = new ImageView(this);
				thumbnail.setImageResource(id);
				// The tag is the list size taken before the add, so it equals the id's index. For
				// names a, missing and b, the two thumbnails get tags 0 and 1.
				thumbnail.setTag(wallpaperIds.size());
				thumbnail.setOnClickListener(this);
				thumbnails.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
				wallpaperIds.add(id);
			}
		}

		// If no drawable was found there is nothing to show, and position 0 would not exist.
		if (!wallpaperIds.isEmpty()) {
			showWallpaper(0);
		}
	}

	@Override
	public void onClick(View thumbnail) {
		showWallpaper((Integer) thumbnail.getTag());
	}

	/**
	 * Cancels a load still under way, then loads the wallpaper at position.
	 */
	private void showWallpaper(int position) {
		if (loadTask != null) {
			loadTask.cancelLoad();
		}
		loadTask = new WallpaperLoadTask(this);
		loadTask.execute(new Integer[] { position });
	}
}
