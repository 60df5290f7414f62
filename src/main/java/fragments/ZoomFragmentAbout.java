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
 * Fragment whose image view is hooked to a spring from rebound's SpringSystem; the listener is added on
 * resume and removed on pause.
 */
public class ZoomFragmentAbout extends Fragment {
    private final com.facebook.rebound.SpringSystem manager = com.facebook.rebound.SpringSystem.create();
    private final AboutScaleAnimation listener = new AboutScaleAnimation(this);
    private FrameLayout rootLayout;
    View imageView;
    com.facebook.rebound.Spring controller;
    public void startZoomDelayed() {
        // Runs AboutSupportRunnable 200 ms later on the thread that calls this, which must have a
        // Looper.
        new Handler().postDelayed(new AboutSupportRunnable(this), 200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Controller is created once per fragment, so resume and pause act on the same one.
        controller = manager.createSpring();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the view to container.
        rootLayout = (FrameLayout) inflater.inflate(R.layout.zoom_fragment_about, container, false);
        imageView = rootLayout.findViewById(R.id.image_view_about);
        imageView.setOnTouchListener(new AboutTouchListener(this));
        return rootLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        controller.removeListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.addListener(listener);
    }
    
  

}
