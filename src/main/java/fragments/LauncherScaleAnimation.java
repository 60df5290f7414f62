package fragments;

class LauncherScaleAnimation extends com.a.a.i{
	final ZoomFragmentLauncher fragment;

	LauncherScaleAnimation(ZoomFragmentLauncher fragment){
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.j animation) {
		// Maps the value from 0 to 1 onto a scale from 1 to 0.5, e.g. 1 gives 0.5.
		final float scale = (float)
				com.a.a.s.a(animation.b(), 0d, 1d, 1d, 0.5d);
		fragment.imageView.setScaleX(scale);
		fragment.imageView.setScaleY(scale);
	}
}
