/*
 * Closes the activity that hosts the launcher fragment when the clicked view is tapped.
 */
package fragments;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
	final ApplyLauncherFragment fragment;

	FinishClickListener(ApplyLauncherFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
