/*
 * Fragment holding one image and a rebound spring from its own SpringSystem. onCreate creates the
 * spring, onCreateView inflates the layout and attaches a touch listener to the image, and the
 * spring listener is registered only while the fragment is resumed. It has no delayed start
 * method.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvovel.theme.totalmeltdown.R;

public class ZoomFragmentLauncher extends Fragment {
    private final com.facebook.rebound.SpringSystem manager = com.facebook.rebound.SpringSystem.create();
    private final LauncherScaleAnimation listener = new LauncherScaleAnimation(this);
    private FrameLayout rootLayout;
    /**
     * Package-visible, so other classes in this package can reach the image view and the spring.
     */
    View imageView;
    com.facebook.rebound.Spring controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = manager.createSpring();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates with attachToRoot false, leaving attachment to the caller.
        rootLayout = (FrameLayout) inflater.inflate(R.layout.zoom_fragment, container, false);
        imageView = rootLayout.findViewById(R.id.image_view_launcher);
        imageView.setOnTouchListener(new LauncherTouchListener(this));
        return rootLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the add in onResume, so each pause and resume cycle leaves the listener
        // registered at most once.
        controller.removeListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.addListener(listener);
    }
}
