/*
 * Fragment showing one image tied to a rebound spring. onCreate makes the spring from a
 * SpringSystem owned by this fragment, onCreateView inflates the layout and gives the image a
 * touch listener, and the spring listener is attached only from onResume to onPause.
 * startZoomDelayed posts a runnable to run 200 ms later on a new Handler, so it must be called on
 * a thread with a Looper, such as the main thread.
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

public class ZoomFragmentAllIcons extends Fragment {
    private final com.facebook.rebound.SpringSystem manager = com.facebook.rebound.SpringSystem.create();
    private final AllIconsScaleAnimation listener = new AllIconsScaleAnimation(this);
    private FrameLayout rootLayout;
    View imageView;
    com.facebook.rebound.Spring controller;

    
    public void startZoomDelayed() {
        new Handler().postDelayed(new AllIconsStartRunnable(this), 200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume always follows onCreate, so the spring exists before the listener is added.
        controller = manager.createSpring();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false here; the fragment manager puts the returned layout inside container.
        rootLayout = (FrameLayout) inflater.inflate(R.layout.zoom_fragment_all_icons, container, false);
        imageView = rootLayout.findViewById(R.id.image_view_all_icons);
        imageView.setOnTouchListener(new AllIconsTouchListener(this));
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
