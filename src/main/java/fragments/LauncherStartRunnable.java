package fragments;

import android.content.Intent;

import com.torvovel.theme.totalmeltdown.LauncherMain;

/**
 * Holds the touch listener; the fragment is reached through its field.
 */
class LauncherStartRunnable implements Runnable{
	final LauncherTouchListener touchListener;

	LauncherStartRunnable(LauncherTouchListener touchListener){
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		// The fragment may have left its activity during the 200 ms delay.
		if (!touchListener.fragment.isAdded()) {
			return;
		}
		Intent i = new Intent(touchListener.fragment.getActivity(),LauncherMain.class);
		touchListener.fragment.startActivity(i);
	}
}
