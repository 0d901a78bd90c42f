/*
 * Slides a thin indeterminate progress bar in above an anchor view and back out again, using the
 * NineOldAndroids animators. showSmoothLoading creates the bar on first use in the anchor's
 * parent, parked just above the top, then moves the anchor down by 5 dp while the bar drops to y =
 * 0. hideSmoothLoading reverses both moves and hides the bar once they finish. The two methods
 * share hideAnimator, so a show issued during a running hide wins over it.
 */
package com.bm.ui.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bm.common.Debugger;
import com.bm.ui.components.IndeterminateProgressBar;
import com.bm.util.AppUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Smooth progress bar helper
 */
public class SmoothProgressHelper {

    private View anchorView;
    private Context context;
    private ProgressBar progressBar;
    /**
     * The hide animation now running, or null; its end listener acts only while it is still this
     * value.
     */
    private Animator hideAnimator;

    public SmoothProgressHelper(View mAnchorView, Context mContext) {
        anchorView = mAnchorView;
        context = mContext;
    }

    public void showSmoothLoading() {
        ViewGroup parent = (ViewGroup) anchorView.getParent();
        int dpOffset = AppUtils.dipToPx(context, 5);
        // The bar is made once, 5 dp tall and as wide as the parent, using RelativeLayout params,
        // and is reused on every later call.
        if (progressBar == null) {
            progressBar = new IndeterminateProgressBar(context);
            progressBar.setIndeterminate(true);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, dpOffset);
            progressBar.setLayoutParams(rlp);
            parent.addView(progressBar);
            ViewHelper.setY(progressBar, -dpOffset);
        }
        // Clearing hideAnimator before cancel matters: cancel fires the hide listener's
        // onAnimationEnd, which then sees a mismatch and leaves the bar visible instead of hiding
        // it under the new show.
        Animator pendingHide = hideAnimator;
        hideAnimator = null;
        if (pendingHide != null) {
            pendingHide.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            	ViewHelper.setAlpha(progressBar, 1);
                progressBar.setVisibility(View.VISIBLE);
            }
        };
        // Both moves run together over 250 ms: the anchor goes to y = 5 dp and the bar from -5 dp
        // to 0.
        animatorSet.playTogether(ObjectAnimator.ofFloat(anchorView, "y", dpOffset),
                ObjectAnimator.ofFloat(progressBar, "y", 0));
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(animatorListener);
        animatorSet.setDuration(250).start();
    }

    public void hideSmoothLoading() {
        // A hide before the first show has no bar to move, so it only logs and returns.
        if (anchorView == null || progressBar == null) {
            Debugger.verbose("\u5728startSmoothLoading\u4e4b\u524d\u8c03\u7528\u4e86stopSmoothLoading");
            return;
        }

        int dpOffset = AppUtils.dipToPx(context, 5);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator translationY = ObjectAnimator.ofFloat(anchorView, "y", 0);
        Animator progressBarTranslationY = ObjectAnimator.ofFloat(progressBar, "y", -dpOffset);
        animatorSet.playTogether(translationY, progressBarTranslationY);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ignores the end of a hide that was cancelled or replaced, so only the latest
                // hide makes the bar transparent and GONE.
                if (animation != hideAnimator) {
                    return;
                }
                hideAnimator = null;
                ViewHelper.setAlpha(progressBar, 0);
                progressBar.setVisibility(View.GONE);
            }
        });
        hideAnimator = animatorSet;
        animatorSet.setDuration(250).start();
    }
}
