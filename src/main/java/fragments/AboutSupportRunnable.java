package fragments;

import com.torvovel.theme.totalmeltdown.SupportActivity;

/**
 * Assumes the host activity is a SupportActivity; the cast throws otherwise.
 */
class AboutSupportRunnable implements Runnable{
	final ZoomFragmentAbout fragment;

	AboutSupportRunnable(ZoomFragmentAbout fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The fragment may have left its activity during the 200 ms delay.
		if (!fragment.isAdded()) {
			return;
		}
		((SupportActivity)fragment.getActivity()).showAboutDialog();
	}
}
