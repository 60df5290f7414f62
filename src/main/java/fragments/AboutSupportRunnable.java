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
		((SupportActivity)fragment.getActivity()).showAboutDialog();
	}
}
