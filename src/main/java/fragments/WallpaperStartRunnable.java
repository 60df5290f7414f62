package fragments;

import android.content.Intent;

import com.torvovel.theme.totalmeltdown.Wallpaper;

/**
 * Holds the touch listener; the fragment is reached through the listener's field.
 */
class WallpaperStartRunnable implements Runnable{
	final WallpapersTouchListener touchListener;
	
	WallpaperStartRunnable(WallpapersTouchListener touchListener){
		this.touchListener = touchListener;
	}
	
	@Override
	public void run() {
		// The fragment may have left its activity during the 200 ms delay.
		if (!touchListener.fragment.isAdded()) {
			return;
		}
		Intent i = new Intent(touchListener.fragment.getActivity(),Wallpaper.class);
		touchListener.fragment.startActivity(i);
	}
}
