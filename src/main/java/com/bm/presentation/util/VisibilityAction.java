/*
 * An RxAction that shows a view for true and hides it with GONE for false, so a hidden view takes
 * no layout space.
 */
package com.bm.presentation.util;

import android.view.View;

import com.ogaclejapan.rx.binding.RxAction;

final class VisibilityAction<T extends View> extends RxAction<T, Boolean> {
    public void applyVisibility(View view, Boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void call(T view, Boolean visible) {
        applyVisibility(view, visible);
    }
}
