/*
 * Drives the Wallpapers fragment's press spring from touches: a press pushes it toward 1, and a
 * release or cancel returns it to 0.
 */
package fragments;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * A release schedules the wallpaper screen after 200 ms.
 */
class WallpapersTouchListener implements View.OnTouchListener {

	final ZoomFragmentWallpapers fragment;

	WallpapersTouchListener(ZoomFragmentWallpapers fragment){

		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			fragment.controller.setEndValue(1d);
			break;
		case MotionEvent.ACTION_UP:
			fragment.controller.setEndValue(0);
			
			// Each release posts its own runnable on a Handler bound to this thread's looper. That
			// runnable reaches the fragment through this listener's field.
			new Handler().postDelayed(new WallpaperStartRunnable(this), 200);
			// falls through
		case MotionEvent.ACTION_CANCEL:
			fragment.controller.setEndValue(0);
			break;
		}
		
		// Consuming every event keeps the release arriving here, and the release is what schedules
		// the screen.
		return true;
	}

}
