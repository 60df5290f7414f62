/*
 * Fragment whose image is paired with a rebound spring from its own SpringSystem. The spring is
 * made in onCreate, the image gets a touch listener in onCreateView, and the spring listener is
 * registered in onResume and unregistered in onPause, so spring updates reach it only while the
 * fragment is resumed. startZoomDelayed schedules a runnable 200 ms ahead on a Handler of the
 * calling thread, which needs a Looper.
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

public class ZoomFragmentInfo extends Fragment {
    private final com.facebook.rebound.SpringSystem manager = com.facebook.rebound.SpringSystem.create();
    private final InfoScaleAnimation listener = new InfoScaleAnimation(this);
    private FrameLayout rootLayout;
    View imageView;
    com.facebook.rebound.Spring controller;
    
    public void startZoomDelayed() {
        new Handler().postDelayed(new InfoZoomRunnable(this), 200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = manager.createSpring();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the view to container.
        rootLayout = (FrameLayout) inflater.inflate(R.layout.zoom_fragment_info, container, false);
        imageView = rootLayout.findViewById(R.id.image_view_info);
        imageView.setOnTouchListener(new InfoTouchListener(this));
        return rootLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing on pause pairs with the add in onResume, so repeated pause and resume cycles
        // never register the listener twice.
        controller.removeListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.addListener(listener);
    }
    
  

}
