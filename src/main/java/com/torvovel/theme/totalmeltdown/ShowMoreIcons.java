package com.torvovel.theme.totalmeltdown;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the store page with more icons and closes at once.
 */
public class ShowMoreIcons extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_icons_link))));
		// Finishing right away keeps this screen from staying behind the store page.
		finish();
	}
}
