/*
 * Turns touches into the All Icons fragment's press spring: a press drives the spring toward 1,
 * and a release or cancel drives it back to 0.
 */
package fragments;

import android.view.MotionEvent;
import android.view.View;

class AllIconsTouchListener implements View.OnTouchListener{

	final ZoomFragmentAllIcons fragment;
	
	AllIconsTouchListener(ZoomFragmentAllIcons fragment){
		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			fragment.controller.setEndValue(1d);
			break;
		case MotionEvent.ACTION_UP:
			fragment.controller.setEndValue(0);
			// Only a release asks the fragment to start its delayed action; a cancel just springs
			// the image back.
			fragment.startZoomDelayed();
			// falls through
		case MotionEvent.ACTION_CANCEL:
			fragment.controller.setEndValue(0);
			break;
		}
		// Consuming every event keeps the later events of the gesture, including the release,
		// coming to this listener.
		return true;
	}

}
