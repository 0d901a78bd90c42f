/*
 * Plays the fragment header's entry animation once, just before the header first draws, if it is
 * visible at that moment. The animation receives the fragment's host activity.
 */
package com.app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bm.util.AppUtils;

class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final BaseFragment fragment;

    FragmentPreDrawListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so later frames do not replay the animation.
        fragment.header.getViewTreeObserver().removeOnPreDrawListener(this);
        if (fragment.header.getVisibility() == View.VISIBLE) {
            AppUtils.animateHeaderIn(fragment.getActivity(), fragment.header);
        }
        return true;
    }
}
