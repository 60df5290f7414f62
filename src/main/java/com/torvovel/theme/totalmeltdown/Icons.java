package com.torvovel.theme.totalmeltdown;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Icon picker started by a launcher's pick-icon intent; the tapped icon's bitmap goes back as the
 * result under the extra "icon".
 */
public class Icons extends Activity implements AdapterView.OnItemClickListener {

	private IconsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_icons_main);

		// Cells are sized by the allapps_icon_preview dimension, in pixels, as the wallpaper
		// thumbnails are.
		adapter = new IconsAdapter(this, this, getResources().getDimensionPixelSize(R.dimen.allapps_icon_preview));
		GridView grid = (GridView) findViewById(R.id.icon_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent result = new Intent();
		// The adapter's items are the bitmaps themselves; the launcher reads the pick back from
		// the extra "icon".
		result.putExtra("icon", (Bitmap) adapter.getItem(position));
		setResult(RESULT_OK, result);
		finish();
	}
}
