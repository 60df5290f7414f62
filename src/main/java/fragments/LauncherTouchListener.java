/*
 * Turns touches into the Launcher fragment's press spring and, on release, schedules the launcher
 * screen itself rather than asking the fragment to do so.
 */
package fragments;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class LauncherTouchListener implements View.OnTouchListener {
	final ZoomFragmentLauncher fragment;

	LauncherTouchListener(ZoomFragmentLauncher fragment){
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

			// The no-argument Handler binds to the calling thread's looper. The runnable gets this
			// listener and reaches the fragment through its field.
			new Handler().postDelayed(new LauncherStartRunnable(this), 200);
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
