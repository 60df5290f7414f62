package fragments;

import android.content.Intent;

import com.torvovel.theme.totalmeltdown.Wallpaper;

/**
 * Holds the touch listener; the fragment is reached through the listener's field.
 */
class WallpaperStartRunnable implements Runnable{
	final WallpapersTouchListener fragment;
	
	WallpaperStartRunnable(WallpapersTouchListener fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		// The fragment may have left its activity during the 200 ms delay.
		if (!fragment.fragment.isAdded()) {
			return;
		}
		Intent i = new Intent(fragment.fragment.getActivity(),Wallpaper.class);
		fragment.fragment.startActivity(i);
	}
}
