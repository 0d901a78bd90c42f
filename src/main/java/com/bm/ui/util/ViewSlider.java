package com.bm.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bm.util.AppUtils;
import com.c.a.a;
import com.c.a.b;
import com.c.a.e;
import com.c.a.v;
import com.nineoldandroids.view.ViewHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Slides the target and any sibling views vertically by getOffset. The state and animating fields
 * are updated by the attached listeners.
 */
@SuppressLint("InflateParams")
public class ViewSlider {

	private View target;
	private Activity activity;
	b listener;
	boolean animating = false;
	EntryMode state = EntryMode.NONE;
	private List<View> siblingViews;
	private Handler handler = new Handler();

	public ViewSlider(Activity activity) {
		this.activity = activity;
	}

	public ViewSlider setTarget(View target) {
		this.target = target;
		return this;
	}

	public ViewSlider setListener(b listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Moves by minus getOffset, and its listener marks the state IN when it starts.
	 */
	public void animateOut() {
		e set = new e();
		int yDelta = -getOffset();
		set.a(new a[] { v.a(this.target, "y",
				new float[] { ViewHelper.getY(this.target) + yDelta }) });
		if (!AppUtils.isCollectionEmpty(siblingViews)) {
			for (View view : this.siblingViews) {
				set.a(new a[] { v.a(view, "y",
						new float[] { ViewHelper.getY(view) + yDelta }) });
			}
		}
		set.a(new SlideInListener(this));

		set.c(250L);
		set.a(new AccelerateDecelerateInterpolator());
		set.a();
	}

	public void show() {
		this.animateIn();
	}

	/**
	 * The delay is in milliseconds, on the handler of the thread that created this slider.
	 */
	public void showDelayed(int delay) {
		handler.postDelayed(new ShowRunnable(this), delay);
	}

	/**
	 * Moves by plus getOffset, and its listener marks the state OUT when it starts.
	 */
	final void animateIn() {
		e set = new e();
		int yDelta = getOffset();
		set.a(new a[] { v.a(target, "y",
				new float[] { ViewHelper.getY(target) + yDelta }) });
		if (!AppUtils.isCollectionEmpty(this.siblingViews)) {
			for (View view : this.siblingViews) {
				set.a(new a[] { v.a(view, "y",
						new float[] { ViewHelper.getY(view) + yDelta }) });
			}
		}
		set.a(new SlideOutListener(this));
		set.c(250L);
		set.a();
	}

	// distance the views move; a translucent status bar is left out
	private int getOffset() {
		int yDelta = AppUtils.isTranslucentStatusBar(this.activity.getWindow()) ? (target
				.getHeight() - AppUtils.getStatusBarHeight(activity))
				: target.getHeight();
		return yDelta;
	}

	public boolean isAnimating() {
		return this.animating;
	}

	public EntryMode getState() {
		return state;
	}

	/**
	 * Null or empty input keeps the previous siblings. The list is fixed-size and backed by the
	 * given array.
	 */
	public ViewSlider setSiblingViews(View... view) {
		if (!AppUtils.isArrayEmpty(view)) {
			this.siblingViews = Arrays.asList(view);
		}
		return this;
	}

}
