package com.torvovel.theme.totalmeltdown;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Hosts ApplyLauncherFragment, which looks up this layout's Cancel button.
 */
public class LauncherMain extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout must hold btnCancel, which the fragment looks up and the tests tap.
		setContentView(R.layout.launcher_main);
	}
}
