package fragments;

import android.content.Intent;

import com.torvovel.theme.totalmeltdown.RequestActivity;

/**
 * Opens the request screen using the fragment's activity as the context.
 */
class RequestStartRunnable implements Runnable{
	final ZoomFragmentRequest fragment;

	RequestStartRunnable(ZoomFragmentRequest fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The fragment may have left its activity during the 200 ms delay.
		if (!fragment.isAdded()) {
			return;
		}
		final Intent requestintent = new Intent(fragment.getActivity(),RequestActivity.class);
		fragment.startActivity(requestintent);
	}
}
