package fragments;

import android.content.Intent;

import com.torvovel.theme.totalmeltdown.LauncherMain;

/**
 * Holds the touch listener, not the fragment; the fragment is reached through its field.
 */
class LauncherStartRunnable implements Runnable{
	final LauncherTouchListener fragment;

	LauncherStartRunnable(LauncherTouchListener fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The fragment may have left its activity during the 200 ms delay.
		if (!fragment.fragment.isAdded()) {
			return;
		}
		Intent i = new Intent(fragment.fragment.getActivity(),LauncherMain.class);
		fragment.fragment.startActivity(i);
	}
}
