/*
 * Click listener that closes the AboutTotalMeltdown activity it was given, by calling finish on
 * that activity.
 */
package com.torvovel.theme.totalmeltdown;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {
	final AboutTotalMeltdown meltdown;

	AboutCloseListener(AboutTotalMeltdown meltdown) {
		this.meltdown = meltdown;
	}

	@Override
	public void onClick(View view) {
		this.meltdown.finish();
	}
}
