package com.torvovel.theme.totalmeltdown;

import android.app.Activity;
import android.os.Bundle;

/**
 * The info screen: the about text with a close button that finishes it.
 */
public class AboutTotalMeltdown extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_icons_packs_dialog);
		// The listener gets this activity so the close button can finish it.
		findViewById(R.id.aboutClose).setOnClickListener(new AboutCloseListener(this));
	}
}
