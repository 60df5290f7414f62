/*
 * Fragment showing one image tied to a rebound spring from a SpringSystem it owns. onCreate
 * creates the spring, onCreateView inflates the layout and puts a touch listener on the image, and
 * listener is registered on the spring in onResume and removed in onPause, so it gets updates only
 * while the fragment is resumed. It has no delayed start method.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvovel.theme.totalmeltdown.R;

public class ZoomFragmentWallpapers extends Fragment {
    private final com.facebook.rebound.SpringSystem manager = com.facebook.rebound.SpringSystem.create();
    private final WallpapersScaleAnimation listener = new WallpapersScaleAnimation(this);
    private final WallpapersScaleAnimation secondListener = new WallpapersScaleAnimation(this);
    private FrameLayout rootLayout;
    View imageView;
    com.facebook.rebound.Spring controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spring must exist before onResume registers on it; onCreate always runs first.
        controller = manager.createSpring();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the layout to container.
        rootLayout = (FrameLayout) inflater.inflate(R.layout.zoom_fragment_wallpapers, container, false);
        imageView = rootLayout.findViewById(R.id.image_view_wall);
        imageView.setOnTouchListener(new WallpapersTouchListener(this));
        return rootLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the add in onResume, so the listener is never registered twice.
        controller.removeListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.addListener(listener);
    }
}
