/*
 * Fragment pairing one image with a rebound spring made in onCreate from a SpringSystem the
 * fragment owns. onCreateView inflates the layout and sets a touch listener on the image. Both
 * spring listeners receive spring updates only between onResume and onPause. startZoomDelayed
 * posts a runnable 200 ms later on a new Handler, which needs a Looper on the calling thread, such
 * as the main thread.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvovel.theme.totalmeltdown.R;

/**
 * Two listener instances exist; onResume adds both and onPause removes both.
 */
public class ZoomFragmentRequest extends Fragment {
    private final com.facebook.rebound.SpringSystem manager = com.facebook.rebound.SpringSystem.create();
    private final RequestScaleAnimation listener = new RequestScaleAnimation(this);
    private final RequestScaleAnimation secondListener = new RequestScaleAnimation(this);
    com.facebook.rebound.Spring controller;
    private FrameLayout rootLayout;
    View imageView;
    
    public void startZoomDelayed() {
        new Handler().postDelayed(new RequestStartRunnable(this), 200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onResume, which always comes after onCreate, registers listeners on
        // it.
        controller = manager.createSpring();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootLayout = (FrameLayout) inflater.inflate(R.layout.zoom_fragment_new, container, false);
        imageView = rootLayout.findViewById(R.id.image_view_new);
        imageView.setOnTouchListener(new RequestTouchListener(this));
        return rootLayout;
        
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each removal matches one add in onResume, so cycles of pause and resume never stack
        // registrations.
        controller.removeListener(listener);
        controller.removeListener(secondListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.addListener(listener);
        controller.addListener(secondListener);
    }
    
  

}
