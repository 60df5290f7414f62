/*
 * Shrinks the Request fragment's image as its press spring moves from 0 toward 1, and restores it
 * as the spring returns.
 */
package fragments;

class RequestScaleAnimation extends com.facebook.rebound.SimpleSpringListener{

	final ZoomFragmentRequest fragment;

	RequestScaleAnimation(ZoomFragmentRequest fragment){
		this.fragment = fragment;
	}

	@Override
	public void onSpringUpdate(com.facebook.rebound.Spring animation) {
		// The mapping is linear from 0..1 onto 1..0.5, so a spring value of 0.5 gives a scale of
		// 0.75.
		final float scale = (float)
				com.facebook.rebound.SpringUtil.mapValueFromRangeToRange(animation.getCurrentValue(), 0d, 1d, 1d, 0.5d);
		fragment.imageView.setScaleX(scale);
		fragment.imageView.setScaleY(scale);
	}

}
