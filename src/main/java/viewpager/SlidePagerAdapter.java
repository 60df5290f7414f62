/*
 * Supplies three SlideFragment pages. Each gets its drawable id through its arguments and shows it
 * as a centre-cropped image.
 */
package viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvovel.theme.totalmeltdown.R;

/**
 * The first-start slides, one image each.
 */
public class SlidePagerAdapter extends FragmentPagerAdapter {

	/**
	 * The page order. getCount and getItem both read this array, so positions run from 0 to 2.
	 */
	private static final int[] slides = { R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3 };

	public SlidePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		Bundle args = new Bundle();
		// The id travels in the fragment's arguments, which the fragment manager keeps when it
		// recreates the fragment.
		args.putInt(SlideFragment.IMAGE, slides[position]);
		Fragment fragment = new SlideFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return slides.length;
	}

	/**
	 * One slide: the image given in its arguments.
	 */
	public static class SlideFragment extends Fragment {
		static final String IMAGE = "image";

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView image = new ImageView(getActivity());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Reads the id that getItem put in the arguments.
			image.setImageResource(getArguments().getInt(IMAGE));
			return image;
		}
	}
}
