/*
 * Slides a target view and its sibling views vertically by the target's height, as one 250 ms
 * animation set. animateOut moves them up and animateIn moves them down, each from the current y.
 * The attached listener records state and the animating flag as the animation starts and ends, and
 * forwards the events to the optional listener. The target must be set first; a target with zero
 * height, as before layout, does not move.
 */
package com.bm.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bm.util.AppUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.Arrays;
import java.util.List;

@SuppressLint("InflateParams")
public class ViewSlider {

	private View target;
	private Activity activity;
	/**
	 * Receives start and end events from SlideInListener and SlideOutListener, which also write
	 * animating and state.
	 */
	Animator.AnimatorListener listener;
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

	public ViewSlider setListener(Animator.AnimatorListener listener) {
		this.listener = listener;
		return this;
	}

	public void animateOut() {
		AnimatorSet set = new AnimatorSet();
		// A negative delta moves up. Each call moves from the current y, so two calls in a row
		// move the views twice the offset.
		int yDelta = -getOffset();
		set.playTogether(new Animator[] { ObjectAnimator.ofFloat(this.target, "y",
				new float[] { ViewHelper.getY(this.target) + yDelta }) });
		if (!AppUtils.isCollectionEmpty(siblingViews)) {
			for (View view : this.siblingViews) {
				set.playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "y",
						new float[] { ViewHelper.getY(view) + yDelta }) });
			}
		}
		// This listener records EntryMode.IN when the upward slide starts.
		set.addListener(new SlideInListener(this));

		set.setDuration(250L);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.start();
	}

	public void show() {
		this.animateIn();
	}

	public void showDelayed(int delay) {
		// Posted on the handler created with this slider, after delay milliseconds.
		handler.postDelayed(new ShowRunnable(this), delay);
	}

	final void animateIn() {
		AnimatorSet set = new AnimatorSet();
		int yDelta = getOffset();
		set.playTogether(new Animator[] { ObjectAnimator.ofFloat(target, "y",
				new float[] { ViewHelper.getY(target) + yDelta }) });
		if (!AppUtils.isCollectionEmpty(this.siblingViews)) {
			for (View view : this.siblingViews) {
				set.playTogether(new Animator[] { ObjectAnimator.ofFloat(view, "y",
						new float[] { ViewHelper.getY(view) + yDelta }) });
			}
		}
		// This listener records EntryMode.OUT when the downward slide starts; no interpolator is
		// set here, unlike in animateOut.
		set.addListener(new SlideOutListener(this));
		set.setDuration(250L);
		set.start();
	}

	// distance the views move; a translucent status bar is left out
	private int getOffset() {
		// Example: a target height of 200 and a status bar of 50 give 150 with a translucent
		// status bar, and 200 otherwise.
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

	public ViewSlider setSiblingViews(View... view) {
		// A null or empty array keeps the previous list; Arrays.asList wraps the given array
		// rather than copying it.
		if (!AppUtils.isArrayEmpty(view)) {
			this.siblingViews = Arrays.asList(view);
		}
		return this;
	}

}
