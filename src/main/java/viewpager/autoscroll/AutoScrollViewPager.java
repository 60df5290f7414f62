package viewpager.autoscroll;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager that moves on to the next page by itself every interval; with cycle set, the first
 * page follows the last. The scroll duration factor makes each page scroll that many times longer.
 */
public class AutoScrollViewPager extends ViewPager {

	private long interval = 1500;
	private boolean cycle = false;
	private final Handler handler = new Handler();
	private final FactorScroller scroller;

	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			scrollOnce();
			// It posts itself again, so scrolling repeats every interval until the callbacks are
			// removed.
			handler.postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new FactorScroller(context);
		try {
			// ViewPager keeps its scroller private; this one stretches every scroll it starts.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(this, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public void setScrollDurationFactor(double factor) {
		scroller.factor = factor;
	}

	public void startAutoScroll() {
		// Removing first keeps a second call from running two schedules at once.
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, interval);
	}

	private void scrollOnce() {
		// With fewer than two pages there is nowhere to scroll to.
		if (getAdapter() == null || getAdapter().getCount() < 2) {
			return;
		}
		int next = getCurrentItem() + 1;
		if (next < getAdapter().getCount()) {
			setCurrentItem(next, true);
		} else if (cycle) {
			setCurrentItem(0, true);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the posts so the handler no longer runs scrolls for a detached view.
		handler.removeCallbacks(scrollTask);
		super.onDetachedFromWindow();
	}

	private static class FactorScroller extends Scroller {
		double factor = 1;

		FactorScroller(Context context) {
			// A null interpolator gives Scroller's default.
			super(context, (Interpolator) null);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			// Example: 250 ms with factor 2.0 scrolls in 500 ms.
			super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
		}
	}
}
