package fragments;

import android.content.Intent;

import com.torvovel.theme.totalmeltdown.AboutTotalMeltdown;

/**
 * Opens the info screen from the fragment's activity, as the drawer's Info row does.
 */
class InfoZoomRunnable implements Runnable{
	final ZoomFragmentInfo fragment;

	InfoZoomRunnable(ZoomFragmentInfo fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The fragment may have left its activity during the 200 ms delay.
		if (!fragment.isAdded()) {
			return;
		}
		// getActivity is not null here because the fragment is still added.
		Intent intent = new Intent(fragment.getActivity(), AboutTotalMeltdown.class);
		fragment.startActivity(intent);
	}
}
