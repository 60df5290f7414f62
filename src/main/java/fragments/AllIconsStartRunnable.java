package fragments;

import android.content.Intent;

import com.torvovel.theme.totalmeltdown.AllIcons;

/**
 * Opens the all-icons screen from the fragment's activity.
 */
class AllIconsStartRunnable implements Runnable{
	final ZoomFragmentAllIcons fragment;

	AllIconsStartRunnable(ZoomFragmentAllIcons fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The fragment may have left its activity during the 200 ms delay.
		if (!fragment.isAdded()) {
			return;
		}
		Intent intent = new Intent(fragment.getActivity(), AllIcons.class);
		fragment.startActivity(intent);
	}


}
